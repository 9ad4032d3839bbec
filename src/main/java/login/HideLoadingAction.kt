/*
 * An RxJava Action whose run hides the loading indicator on the login presenter's view, whatever
 * the outcome that triggered it.
 */
package login

import app.login.LoginPresenter
import io.reactivex.functions.Action

/**
 * The doFinally action of a login-screen request (settings, device registration): ends the
 * loading state once the request has succeeded or failed. index numbers the call site.
 */
class HideLoadingAction(private val presenter: LoginPresenter, index: Int) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
