/*
 * Shows a QR scanner inside the check-in screen, switches the camera on and off, and sends each
 * 16-character code with the last known location to the presenter to find a nearby gym. Visibility
 * changes, EventBus location events and lifecycle calls all run cameraRequest.launch(). When the
 * permission is granted, CameraToggleHandler decides between activateCamera and deactivateCamera,
 * and both apply setCameraActive after a delay on the main thread. visibleToUser, paused,
 * lastLocation and cameraActive are shared state, read by these delayed jobs and by the handler
 * classes. openGym, part of the view interface, pushes the result screen onto the parent.
 */
package app.checkin.barcode

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.events.CheckInResetEvent
import app.listeners.MainDialogListener
import app.main.rx.BarcodeScanPresenter
import app.main.rx.BarcodeScanView
import app.base.BaseFragment
import app.databinding.ScannerLayoutBinding
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.upgroup.upfit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.ktx.constructPermissionsRequest
import rs.pelveno.app.core.events.ChangeTabPageEvent
import rs.pelveno.app.core.events.DistanceChangedEvent
import rs.pelveno.app.core.events.LocationStatusChanged
import rs.pelveno.app.core.events.PingLocationIfAvailableEvent

class BarcodeScannerFragment : BaseFragment(), BarcodeScanView, ZXingScannerView.ResultHandler {

    /**
     * Set in onPause and cleared in onResume. The delayed camera jobs read it when they fire, so a
     * start scheduled before a pause does nothing.
     */
    var paused = false

    /**
     * Acts only when the parent is a CheckInFragment, and does nothing otherwise. The uuid goes to
     * a new CheckInResultFragment under the key "entityUUID", and the parent adds that fragment.
     */
    override fun openGym(entityUuid: String) {
        val parent = parentFragment
        Log.i("distanceInRage", "distanceInRangeMethod()")
        if (parent is CheckInFragment) {
            Log.i("distanceInRage", "parentGOOD()")
            val checkinResultFragment = CheckInResultFragment()
            val bundle = Bundle()
            bundle.putString("entityUUID", entityUuid)
            checkinResultFragment.arguments = bundle
            parent.addFragment(checkinResultFragment, true)
        }
    }

    /** The permission library keeps its never-ask callback only as a weak reference, so the fragment holds it. */
    private val cameraNeverAsk = CameraNeverAskHandler(this)

    /**
     * Built once, on first use. Each launch() ends in one handler: rationale, denied, never-ask
     * or, when granted, CameraToggleHandler.
     */
    val cameraRequest by lazy {
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            onShowRationale = CameraRationaleHandler(this),
            onPermissionDenied = CameraDeniedHandler(this),
            onNeverAskAgain = cameraNeverAsk,
            requiresPermission = CameraToggleHandler(this)
        )
    }

    /**
     * "Try again" goes to RetryListener with id 0 and "Cancel" to MainDialogListener with id 2.
     * activity!! requires the fragment to be attached.
     */
    override fun showNoNearbyGym() {
        AlertDialog.Builder(activity!!).apply {
            setMessage(resources.getString(R.string.QRCode_ChekIn_fareFromObjectError))
            setPositiveButton(resources.getString(R.string.alert_dialog_try_again_button_title),  RetryListener(0, this@BarcodeScannerFragment))
            setNegativeButton(resources.getString(R.string.ImagePicker_Item_cancel), MainDialogListener(2, this@BarcodeScannerFragment))
            show()
        }

    }

    companion object {
        /**
         * When activating, the camera starts before the result handler is set. When deactivating,
         * the handler is removed before the camera stops. The loading overlay is the inverse of
         * the camera state: hidden while on, shown while off. cameraActive is recorded last.
         */
        private fun setCameraActive(barcodeScannerFragment: BarcodeScannerFragment, active: Boolean) {
            if (active) {
                barcodeScannerFragment.scannerView?.startCamera(barcodeScannerFragment.cameraId)
                barcodeScannerFragment.scannerView?.setAutoFocus(active)
                barcodeScannerFragment.scannerView?.setResultHandler(barcodeScannerFragment)
            } else {
                barcodeScannerFragment.scannerView?.setResultHandler(null)
                barcodeScannerFragment.scannerView?.stopCamera()
                barcodeScannerFragment.scannerView?.setAutoFocus(active)
            }

            if(active) {
                barcodeScannerFragment.hideLoading()
            } else{
                barcodeScannerFragment.showLoading()
            }
            barcodeScannerFragment.cameraActive = active
            Log.i("cameraOnOff", active.toString())
        }
    }

    override fun showLoading() {
        binding.loadingLayout.container.visibility = View.VISIBLE
    }

    /**
     * Holds the last state passed to setCameraActive; CameraToggleHandler and resumeCameraScanner
     * branch on it.
     */
    var cameraActive: Boolean = false

    /**
     * Kept so that a deactivateCamera call made while an earlier one is still waiting returns
     * early instead of scheduling a second one.
     */
    var deactivateJob: Job? = null

    /**
     * Same guard for activateCamera: while a job is pending, further calls are ignored.
     */
    var activateJob: Job? = null

    /**
     * Set by onLatLngChanged. While it is null, codes are not sent and CameraToggleHandler stops
     * the camera.
     */
    var lastLocation: LatLng? = null

    /**
     * The last code sent for lookup, kept so retry can send it again.
     */
    var scannedCode: String? = null

    /**
     * Created in onCreateView. Null before that, and every use goes through ?. so those calls are
     * skipped.
     */
    var scannerView: ZXingScannerView? = null

    lateinit var binding: ScannerLayoutBinding
    var flashOn = false
    var autoFocus = false
    /**
     * Saved to and restored from the instance state, and passed unchanged to startCamera.
     */
    var cameraId = -1

    /**
     * Held so CameraRationaleHandler can tell whether a rationale dialog is already showing.
     */
    var rationaleDialog: AlertDialog? = null

    /**
     * Restored from saved state, then updated by setMenuVisibility. Read by onResume, the delayed
     * jobs and the handler classes.
     */
    var visibleToUser: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_scanner, container, false)

        scannerView = ZXingScannerView(activity!!)

        // Restore state
        if (savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean("FLASH_STATE", false)
            // Autofocus defaults to on in both branches and is applied to the scanner below.
            autoFocus = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true)
            cameraId = savedInstanceState.getInt("CAMERA_ID", -1)
            visibleToUser = savedInstanceState.getBoolean("IS_VISIBLE_TO_USER", false)

        } else {
            flashOn = false
            autoFocus = true
            cameraId = -1
            visibleToUser = false
        }

        Log.i("createBarcdodefragment", "true")

        // Code Scanner

        val formats = ArrayList<BarcodeFormat>()
        // Only QR codes are decoded.
        formats.add(BarcodeFormat.QR_CODE)

        scannerView?.setFormats(formats)
        scannerView?.setBorderColor(resources.getColor(R.color.orange))
        scannerView?.setBorderCornerRadius(25)
        scannerView?.setBorderLineLength(180)
        scannerView?.setBorderStrokeWidth(15)
        scannerView?.setIsBorderCornerRounded(true)
        scannerView?.setPadding(0, 0, 0, 0)
        scannerView?.setResultHandler(this) // Register ourselves as a handler for scan results.
        scannerView?.setAutoFocus(autoFocus)
        scannerView?.let { binding.scannerContainer.addView(it) }
        binding.callback = this
        binding.text = resources.getString(R.string.loading)
        return binding.root
    }

    /**
     * Unregisters from EventBus and disposes the presenter's subscription. The cast holds because
     * createPresenter returns a BarcodeScanPresenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        val presenter = presenter as BarcodeScanPresenter
        presenter.subscription?.dispose()
    }

    /**
     * A location-off event launches the permission request again, so its granted path re-evaluates
     * the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnLocationStatusChanged(event: LocationStatusChanged) {
        if (!event.isLocationActive)
            cameraRequest.launch()
    }

    /**
     * paused is set before deactivateCamera, so the job stops the camera three seconds later
     * whatever the visibility.
     */
    override fun onPause() {
        super.onPause()
        Log.i("Pause", "pause")
        paused = true
        deactivateCamera()
    }

    /**
     * Reactivates only while visible. The one-second delay in activateCamera skips the start if
     * another pause comes first.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (visibleToUser)
            activateCamera()

    }

    /**
     * The keys must match those read in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Log.i("onSavedInstance", "onSavedInstanceCalled")
        outState.putBoolean("FLASH_STATE", flashOn)
        outState.putBoolean("AUTO_FOCUS_STATE", autoFocus)
        outState.putBoolean("IS_VISIBLE_TO_USER", visibleToUser)
        outState.putInt("CAMERA_ID", cameraId)
    }

    /**
     * Registration also happens in setMenuVisibility. Both places check isRegistered first,
     * because EventBus rejects a second registration of the same subscriber.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            Log.i("eventBus", "register")
        }
        // NOTE: Don't forget to unregister
    }

    override fun hideLoading() {
        binding.loadingLayout.container.visibility = View.GONE
    }

    override fun showError(message: String?) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /** The "no nearby gym" dialog was cancelled: the overlay of the lookup goes away. */
    fun onScanDialogClosed() {
        hideLoading()
    }

    /** "Try again" in the "no nearby gym" dialog: the last code is looked up again from the latest location. */
    override fun retry() {
        val code = scannedCode
        val location = lastLocation
        // Nothing is sent if no code has been scanned yet or no location has arrived.
        if (code != null && location != null)
            (presenter as BarcodeScanPresenter).findNearbyGym(location, code)
    }

    /**
     * Switches the host to tab page 0.
     */
    override fun onCheckInDismissed() {
        EventBus.getDefault().post(ChangeTabPageEvent(0))
    }

    /**
     * Used as the visibility signal. Showing the fragment registers for events and asks for a
     * location if none is known; hiding it unregisters. Every call ends with
     * cameraRequest.launch(), so the camera follows visibility.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)

        Log.i("IsFragmentVisible", visible.toString())

        visibleToUser = visible

        if (visible) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
                Log.i("eventBus", "register")
            }

            // The answer, if any, arrives as a DistanceChangedEvent in onLatLngChanged.
            if (lastLocation == null)
                EventBus.getDefault().post(PingLocationIfAvailableEvent())
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
                Log.i("eventBus", "unregister")
            }
        }

        cameraRequest.launch()
    }

    override fun createPresenter(): BarcodeScanPresenter {
        return BarcodeScanPresenter(this)
    }

    /**
     * Waits 1000 ms on the main thread, then starts the camera unless paused. Example: resume,
     * then pause 500 ms later, and the camera does not start.
     */
    fun activateCamera() {
        if (activateJob != null && !activateJob!!.isCompleted) {
            Log.i("jobActivateCamera", "notCompleted")
            return
        }

        activateJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            if (!paused)
                setCameraActive(this@BarcodeScannerFragment, true)
        }

    }

    /**
     * After 3000 ms the camera stops if the fragment is hidden or paused, or if it is visible and
     * active but has no location. If it is visible, located and paused is false when the job
     * fires, it is left on. For example, hiding and re-showing within three seconds keeps it on.
     */
    fun deactivateCamera() {
        if (deactivateJob != null && !deactivateJob!!.isCompleted) {
            Log.i("jobDeactivateCamera", "notCompleted")
            return
        }

        deactivateJob = GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            Log.i("jobDeactivateCamera", "called")

            if (!visibleToUser || paused) {
                setCameraActive(this@BarcodeScannerFragment, false)
            } else if (cameraActive && lastLocation == null) {
                setCameraActive(this@BarcodeScannerFragment, false)
            }
        }

    }




    /**
     * Stores the location. If visible, it relaunches the request so CameraToggleHandler can now
     * start the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLatLngChanged(event: DistanceChangedEvent) {
        lastLocation = LatLng(event.location.latitude, event.location.longitude)
        Log.i("location", "$lastLocation visibility:$visibleToUser")
        if (visibleToUser) {
            cameraRequest.launch()
        }
    }

    /**
     * After a decoded result, resumeCameraPreview re-registers this handler and restarts the
     * preview; this runs only while the camera is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeCameraScanner(event : CheckInResetEvent?){
        if (cameraActive) {
            scannerView?.let {
                it.resumeCameraPreview(this) // Register ourselves as a handler for scan results.
            }

        }
    }

    /**
     * Only codes of exactly 16 characters go further: a 15-character code resumes the preview and
     * shows the invalid-code toast. Every rejection path resumes the preview so scanning
     * continues. The path that sends the code leaves the preview stopped and shows the loading
     * overlay until resumeCameraScanner runs.
     */
    override fun handleResult(rawResult: Result) {
        try {
           val result = rawResult.text
            Log.i("handleResult", "onResultBarcode")
            if(result.length == 16) {
                // A missing connectivity service or a null activeNetworkInfo both count as
                // offline.
                val connManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo = connManager?.activeNetworkInfo
                var isConnected = false
                if (networkInfo != null) {
                    isConnected = networkInfo.isConnected
                }
                if (!isConnected) {
                    if (activity != null) {
                        val text = resources.getString(R.string.internet_connection_required)
                        val toast = Toast.makeText(activity!!, text, Toast.LENGTH_LONG)
                        toast.show()
                    }
                    scannerView?.let {
                        it.resumeCameraPreview(this) // Register ourselves as a handler for scan results.
                    }
                    return
                }

                // The lookup needs a location. Without one, the code is not sent: the user is told
                // and scanning resumes.
                lastLocation?.let {
                    // Stored before the lookup so "Try again" can resend it.
                    scannedCode = result
                    (presenter as BarcodeScanPresenter).findNearbyGym(it, result)
                    binding.loadingLayout.container.visibility = View.VISIBLE
                } ?: run {
                    scannerView?.resumeCameraPreview(this)
                    showError(resources.getString(R.string.getting_coordinates))
                }
                Log.i("rawResult", "Contents = " + result + ", Format = " + rawResult.barcodeFormat)
            }
            else{
                scannerView?.let {
                    it.resumeCameraPreview(this) // Register ourselves as a handler for scan results.
                }
                if (activity != null) {
                    val text = resources.getString(R.string.QRCode_ChekIn_invalidQRCode)
                    val toast = Toast.makeText(activity!!, text, Toast.LENGTH_LONG)
                    toast.show()
                }
            }
        }
        catch (e: Exception){

        }
    }
}
