/*
 * Shows the location rationale message in a dialog before the permission request goes on. The
 * positive button calls proceed on the pending PermissionRequest, and the negative button cancels
 * it. The fragment must be attached, since its activity is forced non-null.
 */
package app.entities

import androidx.appcompat.app.AlertDialog
import com.upgroup.upfit.R
import permissions.dispatcher.PermissionRequest

class RationaleForLocationHandler(private val fragment: EntityMapFragment) :
        Function1<PermissionRequest, Unit> {
    override fun invoke(request: PermissionRequest) {
        AlertDialog.Builder(fragment.activity!!)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(fragment.resources.getString(R.string.alert_dialog_positive_button_title)) { _, _ -> request.proceed()}
                .setNegativeButton(fragment.resources.getString(R.string.alert_dialog_negative_button_title)) { _, _ -> request.cancel()}
                .show()
    }
}
