/*
 * Handles taps on the confirm-email screen. The default index (0) asks the presenter to request
 * the reset again with the "plain_mail" argument. Any other index opens CallContactCenterFragment
 * and passes the "Phone" argument along.
 */
package app.resetpassword.fragments

import android.os.Bundle
import android.view.View
import passwordreset.ResetPasswordPresenter
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

class ConfirmEmailClickListener(val fragment: ConfirmEmailFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // The request is sent only when checkConnectionOrShowSnackbar returns true. A missing
            // "plain_mail" argument becomes an empty string.
            ConfirmEmailFragment.defaultIndex -> if (fragment.checkConnectionOrShowSnackbar(fragment.binding.root)) {
                (fragment.presenter as ResetPasswordPresenter).requestPasswordReset(fragment.arguments?.getString("plain_mail", "") ?: "")
            }
            else -> {
                // The number is copied into a new bundle because CallContactCenterClickListener
                // reads "Phone" from its own fragment's arguments. A missing value becomes an
                // empty string.
                val bundle = Bundle()
                bundle.putString("Phone", fragment.arguments?.getString("Phone", ""))
                (fragment.activity as ResetPasswordActivity).addFragment(CallContactCenterFragment().apply { arguments = bundle }, true)
            }
        }
    }

}
