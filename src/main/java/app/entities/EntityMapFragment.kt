/*
 * Keeps a Google map in step with the presenter's gym list and turns device location fixes into
 * events for other screens. Gyms arrive through showGyms and are stored, so markers can be drawn
 * whenever the map becomes ready. Fixes arrive through onLocationResult, which updates distances,
 * posts events and centres the camera on the first fix. EventBus events, received only between
 * onStart and onStop, request location again, answer pings, apply map filters and close child
 * screens.
 */
package app.entities

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.HomeBinding
import app.events.LocationRequestEvent
import app.renronex.GymListPresenter
import app.renronex.GymListView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.upgroup.upfit.R
import location.LocationTracker
import locationproviders.LocationProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.ktx.constructPermissionsRequest
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.DistanceChangedEvent
import rs.pelveno.app.core.events.FilterActionComplete
import rs.pelveno.app.core.events.FilterType
import rs.pelveno.app.core.events.InitializeFavouritesEvent
import rs.pelveno.app.core.events.LocationStatusChanged
import rs.pelveno.app.core.events.PingLocationIfAvailableEvent
import rs.pelveno.app.details.ui.DetailsActivity
import rs.pelveno.app.entities.models.Gym

/**
 * Tab 0: the gyms as markers on a Google map, and the source of the user's location for the other
 * tabs (DistanceChangedEvent, LocationStatusChanged). The FABs sort the list by distance and open
 * the map filter.
 */
class EntityMapFragment : BaseFragment(), GymListView, OnMapReadyCallback, LocationTracker.Callback {
    lateinit var binding: HomeBinding
    lateinit var mapFragment: SupportMapFragment
    /**
     * Null until onMapReady; showGyms and moveCameraTo do nothing while it is null.
     */
    var googleMap: GoogleMap? = null

    /** Set by GetLocationPermissionHandler once the permission is granted; a replaced one stops. */
    var provider: LocationProvider? = null
        set(value) {
            field?.let { LocationTracker.from(context).stop(it) }
            field = value
        }

    /** The latest fix; null while no location is known. */
    @JvmField
    var userLatLng: LatLng? = null
    /**
     * Whether this is null decides if a fix is the first one after none, and it is the value a
     * ping is answered with.
     */
    private var lastLocation: Location? = null
    /**
     * The last list from the presenter, kept so onMapReady can draw markers for gyms that arrived
     * before the map.
     */
    private var gyms: List<Gym> = emptyList()

    /** The permission library keeps its never-ask callback only as a weak reference, so the fragment holds it. */
    private val neverAskForLocation = NeverAskForLocationHandler(this)

    /** Asks for the location permission; once it is granted, GetLocationPermissionHandler starts tracking. */
    val locationRequest by lazy {
        constructPermissionsRequest(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            onShowRationale = RationaleForLocationHandler(this),
            onPermissionDenied = DeniedForLocationHandler(this),
            onNeverAskAgain = neverAskForLocation,
            requiresPermission = GetLocationPermissionHandler(this)
        )
    }

    override fun createPresenter(): GymListPresenter = GymListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_entity, container, false)
        binding.setSection(this)
        (presenter as GymListPresenter).loadGyms(userLatLng)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored map fragment is reused.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.map_container, it).commit()
            }
        mapFragment.getMapAsync(this)
        // The request runs on every view creation, not only once per fragment.
        locationRequest.launch()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Only markers whose tag is a Gym open details; showGyms sets that tag.
        map.setOnInfoWindowClickListener { marker -> (marker.tag as? Gym)?.let { openGymDetails(it) } }
        showGyms(gyms)
        // Tracking may have started before the map was ready: the map now gets the my-location layer.
        if (provider?.isActive == true) GetLocationPermissionHandler(this).invoke()
        userLatLng?.let { moveCameraTo(this, it.latitude, it.longitude) }
    }

    /** A fix is posted to the other tabs; a null one means the location was switched off. */
    override fun onLocationResult(requestCode: Int, location: Location?) {
        // Trace: the first fix after none finds wasActive false, so it posts DistanceChangedEvent
        // and LocationStatusChanged(true) and centres the camera. A second fix posts only the
        // distance. A later null posts LocationStatusChanged(false) and leaves the distances as
        // they were.
        val wasActive = lastLocation != null
        lastLocation = location
        userLatLng = location?.let { LatLng(it.latitude, it.longitude) }
        // Distances are recomputed only when there is a fix.
        userLatLng?.let { (presenter as GymListPresenter).updateDistances(it) }
        if (location != null) EventBus.getDefault().post(DistanceChangedEvent(location))
        if (wasActive != (location != null)) EventBus.getDefault().post(LocationStatusChanged(location != null))
        // The camera moves on the first fix only, so later fixes do not pull the map away from
        // where the user panned.
        if (!wasActive) userLatLng?.let { moveCameraTo(this, it.latitude, it.longitude) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPingLocation(event: PingLocationIfAvailableEvent) {
        // With no fix yet, the ping goes unanswered.
        lastLocation?.let { EventBus.getDefault().post(DistanceChangedEvent(it)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavourites(event: InitializeFavouritesEvent) {
        (presenter as GymListPresenter).refreshFavourites(event.entities)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationRequest(event: LocationRequestEvent) {
        locationRequest.launch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterComplete(event: FilterActionComplete) {
        // Filter results meant for other tabs are ignored here.
        if (event.filterType != FilterType.MAP_FILTER) return
        (presenter as GymListPresenter).filterGyms(event.cityId, event.areaName, event.disciplineId, event.sortType)
        // The filter FAB turns orange while a filter is set.
        binding.setLoading(event.cityId.isNotEmpty() || event.areaName.isNotEmpty() || event.disciplineId.isNotEmpty())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentFragment(event: CloseCurrentFragmentEvent) {
        // An empty child back stack is left alone, so this handler only ever pops child screens.
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
    }

    override fun showGyms(gyms: List<Gym>) {
        this.gyms = gyms
        // The list is stored before the map check, so it is not lost while the map is still
        // loading.
        val map = googleMap ?: return
        // Clearing first makes each list replace the old markers instead of adding to them.
        map.clear()
        // Gyms that lack either coordinate get no marker; this filter is why the !! below cannot
        // throw.
        gyms.filter { it.lat != null && it.lng != null }.forEach {
            // The Gym becomes the marker's tag for the info-window click listener.
            map.addMarker(MarkerOptions().position(LatLng(it.lat!!, it.lng!!)).title(it.name))?.tag = it
        }
    }

    /**
     * Markers change only through showGyms.
     */
    override fun refreshGyms(gyms: List<Gym>) {}

    override fun openGymDetails(gym: Gym) {
        val intent = Intent(context, DetailsActivity::class.java)
        intent.putExtra("entity_slug_key", gym.slug)
        intent.putExtra("is_favourite_key_extra", gym.isFavourites)
        intent.putExtra("distance_key_extra", gym.distance)
        startActivity(intent)
    }

    override fun getDefaultErrorMessage(): String = resources.getString(R.string.unknown_error)

    override fun showError(message: String?) {
        // When the fragment is detached from an activity, the error is dropped.
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Tracking stops with the view, while provider keeps its reference.
        provider?.let { LocationTracker.from(context).stop(it) }
        super.onDestroyView()
    }

    companion object {
        /**
         * The zoom level of every camera move made by moveCameraTo.
         */
        private const val ZOOM = 14f

        /** Centres the map of [fragment] on the point; nothing happens before the map is ready. */
        @JvmStatic
        fun moveCameraTo(fragment: EntityMapFragment, lat: Double, lng: Double) {
            fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), ZOOM))
        }
    }
}
