/*
 * Builds the rationale dialog for UpdateProfilePictureFragment as a function of the pending
 * request. Its buttons use the shared PermissionAcceptListener and PermissionDenyListener.
 */
package app.profile2

import androidx.appcompat.app.AlertDialog
import barcode.PermissionAcceptListener
import barcode.PermissionDenyListener
import com.upgroup.upfit.R
import permissions.dispatcher.PermissionRequest

/**
 * Explains the external-storage read permission before the request; the buttons continue or cancel
 * the pending PermissionRequest.
 */
class StorageRationaleAdapter (
    private val fragment:UpdateProfilePictureFragment
    ) : (PermissionRequest) -> Unit{
    override fun invoke(request:PermissionRequest) {
        // Throws if the fragment is already detached when the rationale is requested.
        val activity = fragment.activity!!
        // Both listeners get the same index as their second argument; the listeners themselves
        // only call proceed or cancel on the request.
        val builder = AlertDialog.Builder(activity)
                .setMessage(R.string.permission_read_external_rationale)
                .setPositiveButton(fragment.resources.getString(R.string.permission_accept_button_title), PermissionAcceptListener(request, 2))
                .setNegativeButton(fragment.resources.getString(R.string.permission_denied_button_title), PermissionDenyListener(request, 2))
        builder.show()
    }
}
