/*
 * View contract for the profile picture step, adding logout, success-message and picture-choice
 * callbacks to the shared interfaces.
 */
package app.validation

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

internal interface ValidateProfilePictureView : MessageView, LoadingView, ViewContract,
        ActionCallback {
    fun onLogout()
    fun showSuccess(message: String?)
    fun choosePicture()
}
