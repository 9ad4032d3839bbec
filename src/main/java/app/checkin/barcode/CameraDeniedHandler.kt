/*
 * Shows a long toast saying the camera permission was denied, if the fragment still has an
 * activity.
 */
package app.checkin.barcode

import android.widget.Toast
import com.upgroup.upfit.R

class CameraDeniedHandler(private val fragment: BarcodeScannerFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
        }
    }
}
