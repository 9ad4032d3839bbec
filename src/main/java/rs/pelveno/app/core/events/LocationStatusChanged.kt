/*
 * Event carrying one flag that tells whether location is currently active.
 */
package rs.pelveno.app.core.events

class LocationStatusChanged(val isLocationActive: Boolean)
