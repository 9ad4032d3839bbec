package app.resetpassword.fragments

import android.view.View
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

/**
 * Index 0 closes the whole activity, and any other index opens ForgotEmailFragment.
 */
class ResetPasswordClickListener(val registration_fragment: ResetPasswordFragment, val editText: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (editText) {
            0 -> registration_fragment.activity?.finish()
            else -> (registration_fragment.activity as ResetPasswordActivity).replaceFragment(ForgotEmailFragment(), true)
        }
    }

}
