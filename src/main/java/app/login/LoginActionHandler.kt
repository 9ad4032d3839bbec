/*
 * Hides the presenter's view's loading indicator when run, so any request can end its spinner
 * through a shared Action.
 */
package app.login

import io.reactivex.functions.Action

/**
 * The doFinally action of the login requests: once the request has ended (after its success or
 * error handler ran), the view leaves its loading state. index numbers the call site.
 */
class LoginActionHandler(val presenter: LoginPresenter, val index: Int) : Action {

    override fun run() {
        presenter.view.hideLoading()
    }

}
