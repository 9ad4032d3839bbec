/*
 * Runs once the camera permission is granted and picks the camera state. Without a location an
 * active camera is stopped; otherwise the camera starts when visible and stops when hidden.
 */
package app.checkin.barcode

import android.util.Log

class CameraToggleHandler(private val fragment: BarcodeScannerFragment) : Function0<Unit> {

    override fun invoke() {
        if (fragment.lastLocation == null) {
            Log.i("location", "Not enabled location")
            if (fragment.cameraActive)
                fragment.deactivateCamera()
        } else if (fragment.visibleToUser && !fragment.cameraActive) {
            fragment.activateCamera()
        } else if (!fragment.visibleToUser && fragment.cameraActive) {
            fragment.deactivateCamera()
        }
    }
}
