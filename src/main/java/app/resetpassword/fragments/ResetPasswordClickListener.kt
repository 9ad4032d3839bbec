/*
 * Handles taps on the first reset screen. The default index (0) closes the activity, and any other
 * index stacks ForgotEmailFragment onto ResetPasswordActivity.
 */
package app.resetpassword.fragments

import android.view.View
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

class ResetPasswordClickListener(val fragment: ResetPasswordFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            ResetPasswordFragment.defaultIndex -> fragment.activity?.finish()
            else -> (fragment.activity as ResetPasswordActivity).addFragment(ForgotEmailFragment(), true)
        }
    }

}
