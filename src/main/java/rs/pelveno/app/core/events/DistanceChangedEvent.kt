/*
 * Event carrying the Android Location that distances are measured against.
 */
package rs.pelveno.app.core.events

import android.location.Location

class DistanceChangedEvent(val location: Location)
