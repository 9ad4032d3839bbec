/*
 * One listener class serves both options; the index fixed at construction picks the branch on each
 * click.
 */
package app.resetpassword.fragments

import android.view.View
import passwordreset.ResetPasswordPresenter
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

/**
 * The two options of the first reset screen: index 0 (submit) sends the reset to the e-mail typed
 * in the input field once a connection is there; any other index (a click on that field) opens the
 * "forgot e-mail" screen, where the account is found by its card number.
 */
class ResetPasswordOptionClickListener(val fragment: ResetPasswordFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // The reset is sent only when checkConnectionOrShowSnackbar returns true. The typed
            // text is passed as is, without trimming, and the cast throws for any other presenter
            // type.
            ResetPasswordFragment.defaultIndex -> if (fragment.checkConnectionOrShowSnackbar(fragment.binding.root)) {
                (fragment.presenter as ResetPasswordPresenter).requestPasswordReset(fragment.binding.inputField.text.toString())
            }
            else -> (fragment.activity as ResetPasswordActivity).addFragment(ForgotEmailFragment(), true)
        }
    }

}
