/*
 * Closes the dialog first and then finishes the activity it was given; the clicked button index is
 * not consulted.
 */
package app.checkin.barcode

import android.content.DialogInterface
import rs.pelveno.app.main.ui.MainActivity

/**
 * Negative button of the kill-switch dialog after the activation date: the app closes.
 */
class KillSwitchListener(val mode: Int, private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
