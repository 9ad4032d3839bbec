/*
 * Shows the barcode scanner as a child fragment once the presenter reports a saved user, and
 * covers it with a location prompt until a coordinate fix arrives over the event bus. getSavedUser
 * runs on view creation and again on each UserFetchEvent, and showUser adds the scanner at most
 * once, with that flag kept across recreation. The fragment registers on the bus in onStart. It
 * unregisters in onStop only while it is not menu-visible, and otherwise in onDestroyView.
 * Location status events switch the prompt texts, and DistanceChangedEvent stores the fix and
 * hides the prompt.
 */
package app.checkin.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.databinding.SingleItemBinding
import app.events.LocationRequestEvent
import app.main.rx.CheckInView
import app.main.rx.SavedUserPresenter
import com.google.android.gms.maps.model.LatLng
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.DistanceChangedEvent
import rs.pelveno.app.core.events.LocationStatusChanged
import rs.pelveno.app.core.events.PingLocationIfAvailableEvent
import rs.pelveno.app.core.events.UserFetchEvent
import rs.pelveno.app.login.models.User

class CheckInFragment : BaseFragment(), CheckInView {
    /**
     * Assigned in onCreateView, before onStart registers the event handlers that read it.
     */
    lateinit var binding: SingleItemBinding
    /**
     * Prevents a second scanner child from being added, and is restored from the saved state so a
     * recreated fragment does not add one again.
     */
    private var barcodeFragmentAdded = false
    /**
     * Stays null until the first DistanceChangedEvent. While it is null the prompt stays visible
     * and requestLocationIfUnavailable posts a request.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Decides whether onStop drops the bus subscription.
     */
    private var visibleToUser = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkin, container, false)
        // Starts the prompt visible, because updateButtonVisibility only switches between VISIBLE
        // and INVISIBLE.
        binding.locationPrompt.rootLayout.visibility = View.VISIBLE
        binding.item = this
        barcodeFragmentAdded = savedInstanceState?.getBoolean(IS_BARCODE_FRAGMENT_ADDED) ?: false
        resources.getDrawable(R.drawable.ic_qr_navbar, null)
            .setTint(resources.getColor(R.color.orange))
        (presenter as SavedUserPresenter).getSavedUser()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because onStop may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        (presenter as SavedUserPresenter).onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnLocationStatusChanged(event: LocationStatusChanged) {
        // The "getting coordinates" state needs the permission while no fix has arrived yet;
        // anything else shows the enable-location prompt.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && currentLatLng == null) {
            binding.locationPrompt.titleText.text = resources.getString(R.string.getting_coordinates)
            binding.locationPrompt.actionButton.isEnabled = false
            binding.locationPrompt.actionButton.visibility = View.INVISIBLE
            binding.locationPrompt.descriptionText.text =
                resources.getString(R.string.gps_enabled_getting_coordinates)
        } else {
            // If a fix already exists this hides the whole prompt, and the texts below are still
            // set for a later reappearance.
            updateButtonVisibility()
            binding.locationPrompt.titleText.text =
                resources.getString(R.string.QRCode_NoLocation_enableBtnTitle)
            binding.locationPrompt.actionButton.isEnabled = true
            binding.locationPrompt.actionButton.visibility = View.VISIBLE
            binding.locationPrompt.descriptionText.text = resources.getString(R.string.QRCode_NoLocation_subtitle)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLatLngChanged(event: DistanceChangedEvent) {
        // Keeps only latitude and longitude from the event's location.
        currentLatLng = LatLng(event.location.latitude, event.location.longitude)
        updateButtonVisibility()
    }

    override fun showUser(user: User?) {
        // Example: the first non-null user adds the scanner, and later UserFetchEvent rounds reach
        // here with the flag set and do nothing.
        if (user != null && !barcodeFragmentAdded) {
            barcodeFragmentAdded = true
            // Added without a back-stack entry, so popping the child back stack in
            // closeCurrentFragment leaves the scanner in place.
            addFragment(BarcodeScannerFragment(), false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_BARCODE_FRAGMENT_ADDED, barcodeFragmentAdded)
    }

    override fun onCheckInDismissed() {

    }

    override fun showCheckIn() {}

    override fun showError(message: String?) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentFragment(event: CloseCurrentFragmentEvent) {
        // Pops only the latest child transaction that was added to the back stack.
        childFragmentManager.popBackStackImmediate()
    }

    override fun onStart() {
        super.onStart()
        // Guarded because the subscription can survive onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (barcodeFragmentAdded) {
            // Posted only once the scanner exists, after registration, so this fragment can
            // receive any location event that answers it.
            EventBus.getDefault().post(PingLocationIfAvailableEvent())
        }
    }

    override fun onStop() {
        super.onStop()
        // While visibleToUser is true, the subscription survives onStop, and onDestroyView removes it
        // later.
        if (!visibleToUser) {
            Log.i("CheckInEventOnStop", isVisible.toString())
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFetched(event: UserFetchEvent) {
        Log.i("fragmentA", "EventCalled")
        (presenter as SavedUserPresenter).getSavedUser()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // visibleToUser always holds the last menuVisible value.
        visibleToUser = menuVisible
        // View and child work is skipped while the fragment is not attached.
        if (isAdded) {
            updateButtonVisibility()
            // Forward the visibility to the first child fragment
            var firstChild: Fragment? = null
            // Only the child at index 0 receives the visibility flag.
            if (childFragmentManager.fragments.size != 0)
                firstChild = childFragmentManager.fragments[0]
            if (firstChild != null)
                firstChild.setMenuVisibility(menuVisible)
        }
    }

    override fun requestLocationIfUnavailable() {
        // Posts a request when the permission is missing or no fix has arrived, and does nothing
        // when both are present.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || currentLatLng == null) {
            EventBus.getDefault().post(LocationRequestEvent())
        }
    }

    override fun createPresenter(): SavedUserPresenter {
        return SavedUserPresenter(this)
    }

    internal fun addFragment(fragment: Fragment, addToBackstack: Boolean) {
        // With addToBackstack false the fragment cannot be removed by a back-stack pop.
        var fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_check_in_container, fragment)
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
    }

    private fun updateButtonVisibility() {
        // VISIBLE with a fix becomes INVISIBLE, and INVISIBLE with no fix becomes VISIBLE. Any
        // other combination, such as GONE, is left unchanged.
        if (binding.locationPrompt.rootLayout.visibility == View.VISIBLE && currentLatLng != null) {
            binding.locationPrompt.rootLayout.visibility = View.INVISIBLE
        } else if (binding.locationPrompt.rootLayout.visibility == View.INVISIBLE
            && currentLatLng == null) {
            binding.locationPrompt.rootLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Bundle key for barcodeFragmentAdded.
         */
        private const val IS_BARCODE_FRAGMENT_ADDED: String = "IS_BARCODE_FRAGMENT_ADDED"
    }
}
