/*
 * A DialogInterface click listener that ignores the dialog and the button it is given and only
 * calls proceed on the stored request.
 */
package barcode

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

/**
 * The accept button of a permission rationale dialog: goes on with the request. The index tells the
 * dialogs that use it apart.
 */
class PermissionAcceptListener(private val request: PermissionRequest, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = request.proceed()
}
