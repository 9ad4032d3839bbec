/*
 * View contract for the forced password screen, adding success, generic-error and confirm-click
 * callbacks to the shared message, loading and action interfaces.
 */
package app.validation

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

internal interface ForcePasswordView : MessageView, LoadingView, ViewContract,
        ActionCallback {
    fun showSuccess(message: String)
    fun showGenericError()
    fun onConfirmClick()
}
