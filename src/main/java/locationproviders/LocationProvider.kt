/*
 * A LocationListener that passes fixes to its target lambda only while isActive is true. It sends
 * null when a provider is disabled.
 */
package locationproviders

import android.location.Location
import android.location.LocationListener

/**
 * Receives the fixes of one location request from Android's location service and hands them on
 * while it is active. A null fix means the location was switched off.
 */
class LocationProvider : LocationListener {
    var isActive = false

    /**
     * LocationRequester.request sets this; until then it is null, so every event is dropped.
     */
    internal var target: ((Location?) -> Unit)? = null

    override fun onLocationChanged(location: Location) {
        if (isActive) target?.invoke(location)
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {
        if (isActive) target?.invoke(null)
    }
}
