/*
 * Wraps the system LocationManager so that a fragment receives location fixes through a
 * LocationProvider listener. from builds a tracker from a context. LocationRequesterBuilder yields
 * a LocationRequester only when that service exists and the provider is active. request points the
 * provider's target at the fragment's Callback and then registers for updates, and stop clears the
 * flag and unregisters. The provider is the shared state: its isActive flag gates every delivery,
 * and each request replaces its target lambda.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import locationproviders.LocationProvider

/**
 * Location updates from Android's location service for a fragment that implements [Callback].
 */
class LocationTracker private constructor(private val manager: LocationManager?) {

    /** Gets the fixes of a request, under the request's code; a null location means none is available. */
    interface Callback {
        fun onLocationResult(requestCode: Int, location: Location?)
    }

    /** Yields a requester for an active provider on a device with a location service, else null. */
    class LocationRequesterBuilder(private val tracker: LocationTracker, private val provider: LocationProvider) {
        val requester: LocationRequester?
            get() = tracker.manager?.takeIf { provider.isActive }?.let { LocationRequester(it, provider) }
    }

    class LocationRequester internal constructor(private val manager: LocationManager, private val provider: LocationProvider) {
        /**
         * Sends the last known fix and then every new one to [fragment] under [requestCode];
         * [singleUpdate] stops after the first fix. The location permission must be granted.
         */
        @SuppressLint("MissingPermission")
        fun request(fragment: Fragment, requestCode: Int, singleUpdate: Boolean) {
            // Throws ClassCastException if the fragment does not implement Callback.
            val callback = fragment as Callback
            // Drops any earlier registration of this provider before its target is replaced.
            manager.removeUpdates(provider)
            provider.target = { location ->
                if (singleUpdate && location != null) manager.removeUpdates(provider)
                callback.onLocationResult(requestCode, location)
            }
            // GPS is preferred; the network provider is used only when GPS is missing or switched
            // off.
            val source = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .firstOrNull { manager.allProviders.contains(it) && manager.isProviderEnabled(it) }
            // With neither source usable, the target gets null, and only if the provider is
            // active.
            if (source == null) {
                provider.onProviderDisabled("")
                return
            }
            // Updates come on the main thread, with 5000 ms and 10 m as the minimum time and
            // distance between them.
            manager.requestLocationUpdates(source, MIN_TIME_MS, MIN_DISTANCE_M, provider, Looper.getMainLooper())
            // Any cached fix is delivered right after registering; with singleUpdate, a non-null
            // fix also ends the updates at once.
            manager.getLastKnownLocation(source)?.let { provider.onLocationChanged(it) }
        }
    }

    /** Ends the updates of [provider]. */
    fun stop(provider: LocationProvider) {
        // Clearing the flag first means any fix that still reaches the provider is dropped.
        provider.isActive = false
        manager?.removeUpdates(provider)
    }

    companion object {
        private const val MIN_TIME_MS = 5000L
        private const val MIN_DISTANCE_M = 10f

        @JvmStatic
        fun from(context: Context?): LocationTracker =
            LocationTracker(context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
    }
}
