/*
 * Shows the camera rationale dialog, but only while the scanner is visible to the user. The
 * positive button calls request.proceed() and the negative button calls request.cancel().
 */
package app.checkin.barcode

import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.upgroup.upfit.R
import permissions.dispatcher.PermissionRequest

class CameraRationaleHandler(private val fragment: BarcodeScannerFragment) : Function1<PermissionRequest, Unit> {

    override fun invoke(request: PermissionRequest) {
        if (fragment.visibleToUser) {
            // A dialog that is already showing is kept, so repeated launch() calls from visibility
            // and location events don't stack dialogs. The new dialog is stored on the fragment
            // for this check.
            if(fragment.rationaleDialog != null && fragment.rationaleDialog!!.isShowing)
                return
            Log.i("showRationale",""+fragment.rationaleDialog +"  "+fragment.rationaleDialog?.isShowing )
            fragment.rationaleDialog = fragment.activity!!.let {
                AlertDialog.Builder(it)
                        .apply {
                            setMessage(fragment.resources.getString(R.string.permission_camera_rationale))
                            setPositiveButton(fragment.resources.getString(R.string.alert_dialog_positive_button_title)) { _, _ -> request.proceed() }
                            setNegativeButton(fragment.resources.getString(R.string.alert_dialog_negative_button_title)) { _, _ -> request.cancel() }
                        }
                        .show()
            }
        }
    }
}
