/*
 * Shows a long toast when the camera permission is set never to be asked again, if an activity is
 * attached.
 */
package app.checkin.barcode

import android.widget.Toast
import com.upgroup.upfit.R

class CameraNeverAskHandler(private val fragment: BarcodeScannerFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_never_ask_again), Toast.LENGTH_LONG).show()
        }
    }
}
