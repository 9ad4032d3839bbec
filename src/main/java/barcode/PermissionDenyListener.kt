/*
 * Ignores the dialog and which button was pressed; every click cancels the stored request.
 */
package barcode

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

/**
 * The deny button of a permission rationale dialog: cancels the request. The index tells the dialogs
 * that use it apart.
 */
class PermissionDenyListener(private val request: PermissionRequest, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = request.cancel()
}
