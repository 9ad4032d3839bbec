/*
 * Handles taps on the contact-center screen. A listener built with
 * CallContactCenterFragment.defaultIndex (0) pops the activity's back stack, and any other index,
 * such as the 1 given to the title view, opens the dialer with the fragment's "Phone" argument.
 */
package app.resetpassword.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.upgroup.upfit.R
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

class CallContactCenterClickListener(val fragment: CallContactCenterFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // The cast requires the host activity to be ResetPasswordActivity. Popping returns to
            // whatever fragment sits below this one on its back stack.
            CallContactCenterFragment.defaultIndex -> (fragment.activity as ResetPasswordActivity).supportFragmentManager.popBackStack()
            else -> try {
                // ACTION_DIAL only fills in the number in the dialer. The user still places the
                // call, so no call permission is needed.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + fragment.arguments?.getString("Phone"))
                fragment.startActivity(callIntent)
            } catch (activityException: ActivityNotFoundException) {
                // Reached when no app can handle ACTION_DIAL. The toast is skipped while the
                // fragment is detached.
                if (fragment.activity != null) {
                    val msg = fragment.activity?.resources?.getString(R.string.unknown_error) ?: ""
                    Toast.makeText(fragment.activity, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
