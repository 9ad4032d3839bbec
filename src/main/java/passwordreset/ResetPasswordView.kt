/*
 * Screen contract for password reset: besides the shared message, loading and view contracts, it
 * adds the outcomes the presenter reports.
 */
package passwordreset

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

interface ResetPasswordView : MessageView, LoadingView, ViewContract {

    fun showResetSuccess(response: ResetPwModelResponse?)
    fun showMessageAndFinish(message: String)
    fun showErrorMessage(message: String?)

}
