/*
 * Implements the rationale callback as a function of the pending PermissionRequest, so it can be
 * handed to the permission flow directly. Each button settles the request one way; dismissing the
 * dialog by other means calls neither proceed nor cancel.
 */
package app.profile

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.upgroup.upfit.R
import permissions.dispatcher.PermissionRequest

/**
 * Explains the storage and camera permissions before they are requested; the buttons go on with
 * or cancel the pending request. Shows nothing once the fragment is detached.
 */
class ShowCameraRationaleAction(private val fragment: Fragment) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        val activity = fragment.activity ?: return
        AlertDialog.Builder(activity)
                .setMessage(R.string.permission_read_external_rationale)
                .setPositiveButton(fragment.resources.getString(R.string.permission_accept_button_title)) { _, _ -> request.proceed() }
                .setNegativeButton(fragment.resources.getString(R.string.permission_denied_button_title)) { _, _ -> request.cancel() }
                .show()
    }
}
