/*
 * A no-argument function object the permission flow calls on denial; the long toast uses the host
 * activity as its context.
 */
package app.profile

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.upgroup.upfit.R

/**
 * Tells the user the permission was denied; shows nothing once the fragment is detached.
 */
class ShowDeniedAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
        }
    }
}
