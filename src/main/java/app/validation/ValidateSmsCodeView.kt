/*
 * View contract for the SMS code screen, adding code submission, posting and success-message
 * callbacks to the shared interfaces.
 */
package app.validation

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

interface ValidateSmsCodeView : MessageView, LoadingView, ViewContract ,
        ActionCallback {
    fun submitCode()
    fun postSmsCode()
    fun showSuccess(responseMsg: String)
}
