package app.login

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class HttpErrorHandler(val presenter: LoginPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // HTTP failures show the server's message; any other throwable (timeout, no network) is
        // printed and shows the login-failed text, which also enables the submit button again.
        if (e is HttpException) {
            val response = ErrorParser.parse(e)
            val error = response?.errors?.firstOrNull()
            var message: String? = null
            // Falls back to the login-failed string when the body does not parse or has no first
            // error.
            if (response != null && error != null) {
                message = error.message
            }

            presenter.view.showError(
                message ?: presenter.resources.getString(R.string.message_login_failed)
            )
            presenter.view.showLoading()
        } else {
            e.printStackTrace()
            presenter.view.showError(presenter.resources.getString(R.string.message_login_failed))
        }
    }

}
