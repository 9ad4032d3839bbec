/*
 * Check-in screen contract: receives the saved user and can be told to show the check-in.
 */
package app.main.rx

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback
import rs.pelveno.app.login.models.User

interface CheckInView : MessageView, LoadingView, ViewContract, ActionCallback {
    fun showUser(user: User?)
    fun showCheckIn()
}
