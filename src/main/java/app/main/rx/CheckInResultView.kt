/*
 * Result screen contract: shows the saved user, the check-in reply or its error, and can resume
 * scanning. Its retry delegates to onCheckInDismissed.
 */
package app.main.rx

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback
import rs.pelveno.app.checkin.models.CheckInResponse
import rs.pelveno.app.login.models.User

interface CheckInResultView : MessageView, LoadingView, ViewContract, ActionCallback {
    fun resumeScanning()
    fun showUser(user: User?)
    fun showCheckInResponse(response: CheckInResponse)
    fun showCheckInError(message: String?)

    /** The message view's finish or cancel action closes the check-in. */
    override fun retry() = onCheckInDismissed()
}
