/*
 * Location.distanceBetween writes metres into the array's first slot, and dividing by 1000.0 gives
 * kilometres as a Double: for example, 2500 m gives 2.5.
 */
package app.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Great-circle distance between two points, in kilometres. */
fun distanceKm(from: LatLng, to: LatLng): Double {
    val result = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
    return result[0] / 1000.0
}
