package app.resetpassword.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.upgroup.upfit.R
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

/**
 * Index defaultIndex pops back to the previous screen. Any other index opens the dialer with the
 * "Phone" argument.
 */
class CallContactCenterClickListener(val call_to_support: CallContactCenterFragment, val editText: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (editText) {
            CallContactCenterFragment.defaultIndex -> (call_to_support.activity as ResetPasswordActivity).supportFragmentManager.popBackStack()
            else -> try {
                // ACTION_DIAL only prefills the number. Without a dialer app, startActivity throws
                // ActivityNotFoundException, which is shown as an unknown-error toast.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + call_to_support.arguments?.getString("Phone"))
                call_to_support.startActivity(callIntent)
            } catch (activityException: ActivityNotFoundException) {
                if (call_to_support.activity != null) {
                    val msg = call_to_support.activity?.resources?.getString(R.string.unknown_error) ?: ""
                    Toast.makeText(call_to_support.activity, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
