/*
 * A no-argument function object for the never-ask-again callback; the long toast uses the host
 * activity as its context.
 */
package app.profile

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.upgroup.upfit.R

/**
 * Shown after "never ask again"; shows nothing once the fragment is detached.
 */
class ShowNeverAskAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_never_ask_again), Toast.LENGTH_LONG).show()
        }
    }
}
