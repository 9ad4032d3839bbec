/*
 * Shows contact details: a list of offices with the headquarters first, and a map with one marker
 * per office. The presenter delivers a ContactModel through showContact. That method fills the
 * ContactOfficeAdapter held in the binding and, once the map exists, centres the camera and adds
 * markers. The map arrives asynchronously in onMapReady, which replays any contact already stored,
 * so data and map may come in either order. While started, the fragment also listens on EventBus
 * for MoveContactMapEvent to pan the map.
 */
package app.profile2

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BasePresenter
import app.contact.adapter.ContactOfficeAdapter
import app.databinding.ListToolbarBaseBinding
import app.navigation.FragmentScreen
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import app.ui.util.loadBitmapDescriptor
import app.util.getPrefs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.MoveContactMapEvent
import rs.pelveno.app.login.models.User
import rs.pelveno.app.profile.models.ContactModel
import rs.pelveno.app.profile.models.Office

class ContactFragment : BaseFragment(), ProfileView, OnMapReadyCallback {
    private lateinit var binding: ListToolbarBaseBinding
    // Null until onMapReady; a contact that arrives first is shown on the map from there.
    private var googleMap: GoogleMap? = null
    /**
     * Holds the last model passed to showContact, so onMapReady can draw it when the map comes
     * after the data.
     */
    private var contact: ContactModel? = null

    override fun onStart() {
        super.onStart()
        // Registration is bounded by onStart and onStop, so moveMapCamera only receives events
        // while the fragment is started. The isRegistered checks prevent registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun showUser(user: User?) {
    }

    override fun createPresenter(): BasePresenter<*> {
        return ProfilePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListToolbarBaseBinding.inflate(inflater, container, false)
        binding.setState(this)

        // The binding's presenter variable holds the office adapter, not the ProfilePresenter;
        // showContact reads it back through binding.presenter. context!! requires the fragment to
        // be attached.
        binding.setPresenter(ContactOfficeAdapter(context!!, this))
        binding.layoutManager = LinearLayoutManager(context)
        // The map fragment is looked up among this fragment's children. If none is found,
        // getMapAsync is skipped, onMapReady never runs and only the list is filled.
        val mapFragment = childFragmentManager.findFragmentById(R.id.contact_map) as SupportMapFragment?
        Log.i("MapFragment", (mapFragment == null).toString())
        // googleMap is assigned only in onMapReady; until then showContact fills the list only.
        mapFragment?.getMapAsync(this)

        (presenter as ProfilePresenter).prefs = getPrefs(context!!)

        (presenter as ProfilePresenter).contact

        (presenter as ProfilePresenter).loggedUser

        return binding.root
    }

    // Called once the map is ready; keeps the map and applies the map style
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        try {
            // The style is read from the raw map_style resource. A RemoteException from the map is
            // rethrown as the unchecked RuntimeRemoteException, as in the other map calls here.
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Data that arrived before the map is drawn now.
        contact?.let { showContact(it) }
    }

    override fun onDestroy() {
        val subscription = (presenter as ProfilePresenter).subscription
        if (subscription != null)
            subscription.dispose()

        super.onDestroy()
    }

    override fun showError(message: String?) {
        val activity = activity
        if (activity != null)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onSaveClick() {

    }

    override fun hideLoading() {
    }

    override fun onClose() {
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    override fun showLoading() {
    }

    override fun showMessage(message: String) {

    }

    override fun showContact(contact: Any?) {
        // The argument must be a non-null ContactModel; anything else makes this cast throw.
        val model = contact as ContactModel
        this.contact = model

        // The headquarters phone goes to the adapter, and its contact email becomes the title.
        binding.presenter?.phone = model.contactInfo.headquarters.phone
        binding.title = model.contactInfo.headquarters.contactEmail

        val offices: MutableList<Office> = mutableListOf()

        val headquarters = model.contactInfo.headquarters
        // The headquarters is turned into an Office and put first, so it is item 0 in the list and
        // the camera target below; the last argument is left null.
        offices.add(Office(
                headquarters.address,
                headquarters.lat,
                headquarters.lng,
                headquarters.name,
                null
        ))

        offices.addAll(model.contactInfo.offices)

        binding.presenter?.let {
            it.offices = offices
            it.notifyDataSetChanged()
        }
        binding.executePendingBindings()
        // Without a map only the list is updated; onMapReady calls this again later.
        val googleMap = this.googleMap ?: return

        // The camera centres on the first entry, which is the headquarters, at zoom 11. A missing
        // lat or lng becomes 0.0, so lat 44.8 with no lng centres at (44.8, 0.0). The list always
        // holds the headquarters, so the else branch is not reached.
        val defaultLocation = if (offices.isNotEmpty()) {
            LatLng(offices[0].lat ?: 0.0, offices[0].lng ?: 0.0)
        } else {
            LatLng(0.0, 0.0)
        }

        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 11f))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }


        // One marker is added per list entry, headquarters included. Each uses the active pin icon
        // centred on its point by anchor (0.5, 0.5), and null coordinates again fall back to 0.0.
        offices.forEach { office ->
            val options = MarkerOptions()
            options.position(LatLng(office.lat ?: 0.0, office.lng ?: 0.0))
            options.title("Acme Gym")
            options.icon(loadBitmapDescriptor(ImageView(context), R.drawable.ic_pin_active))
            options.anchor(0.5f, 0.5f)
            try {
                googleMap.addMarker(options)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun moveMapCamera(event: MoveContactMapEvent) {
        // Animates to the event's point at the same zoom 11 used by showContact. Events that
        // arrive before the map is ready are dropped.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(event.lat, event.lng), 11f))
    }

    override fun showProgress() {
    }

    override fun showCountryCodes(codes: List<String>) {
    }

    override fun openScreen(screen: FragmentScreen) {
    }

    override fun logout() {
    }

}
