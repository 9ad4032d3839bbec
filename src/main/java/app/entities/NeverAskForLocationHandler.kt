/*
 * Shows the permission_never_ask_again string as a long toast, but only while the map fragment
 * still has an activity.
 */
package app.entities

import android.widget.Toast
import com.upgroup.upfit.R

class NeverAskForLocationHandler(private val fragment: EntityMapFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_never_ask_again), Toast.LENGTH_LONG).show()
        }
    }
}
