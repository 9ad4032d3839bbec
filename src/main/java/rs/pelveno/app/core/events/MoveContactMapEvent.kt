/*
 * Event carrying the latitude and longitude pair for the contact map.
 */
package rs.pelveno.app.core.events

class MoveContactMapEvent(val lat: Double, val lng: Double)
