package app.resetpassword.fragments

import android.os.Bundle
import android.view.View
import passwordreset.ResetPasswordPresenter
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

/**
 * Routes clicks by the index given at construction. defaultIndex re-sends the reset request, and
 * any other value opens the contact-center screen.
 */
class ConfirmEmailClickListener(val new_password_input: ConfirmEmailFragment, val editText: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (editText) {
            // The request is sent only when showInternetSnackbar returns true. A missing
            // "plain_mail" argument becomes an empty string.
            ConfirmEmailFragment.defaultIndex -> if (new_password_input.checkConnectionOrShowSnackbar(new_password_input.binding.root)) {
                (new_password_input.presenter as ResetPasswordPresenter).requestPasswordReset(new_password_input.arguments?.getString("plain_mail", "") ?: "")
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("Phone", new_password_input.arguments?.getString("Phone", ""))
                (new_password_input.activity as ResetPasswordActivity).replaceFragment(CallContactCenterFragment().apply { arguments = bundle }, true)
            }
        }
    }

}
