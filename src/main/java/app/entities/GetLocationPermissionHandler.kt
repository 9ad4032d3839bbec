package app.entities

import android.view.View
import location.LocationTracker
import locationconfig.LocationRequestCodes
import locationproviders.LocationProvider

/**
 * Runs once location permission is granted. It activates the provider, enables the my-location
 * layer and starts tracking.
 */
class GetLocationPermissionHandler(private val fragment: EntityMapFragment
) : Function0<Unit> {
    override fun invoke() {
        val provider = LocationProvider().apply { isActive = true }
        fragment.provider = provider
        // Enabling the my-location layer requires the permission, so it happens only here.
        // Before the map is ready there is no layer and no button yet; onMapReady runs this again.
        fragment.googleMap?.isMyLocationEnabled = true
        // Hides the map's built-in location button, found next to view id 1
        val mapLocationButton: View? = (fragment.mapFragment.view?.findViewById<View>(1)?.parent as? View)
                ?.findViewById(2)
        mapLocationButton?.visibility = View.GONE

        // Fails fast when the builder yields no requester.
        val requester = LocationTracker.LocationRequesterBuilder(LocationTracker.from(fragment.context), provider)
                .requester ?: throw RuntimeException("A provider must be initialized")
        // Results return to the fragment under LocationRequestCodes.LOCATION.
        requester.request(fragment, LocationRequestCodes.LOCATION, false)
    }
}
