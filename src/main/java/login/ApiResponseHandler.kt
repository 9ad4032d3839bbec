package login

import app.login.LoginPresenter
import io.reactivex.functions.Action

/**
 * The doFinally action of a login-screen request: ends the loading state once the request has
 * succeeded or failed. index numbers the call site and changes nothing.
 */
class ApiResponseHandler(private val presenter: LoginPresenter, index: Int) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
