/*
 * Shows the permission_denied string as a long toast, but only while the map fragment has an
 * activity.
 */
package app.entities

import android.widget.Toast
import com.upgroup.upfit.R

class DeniedForLocationHandler(private val fragment: EntityMapFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
        }
    }
}
