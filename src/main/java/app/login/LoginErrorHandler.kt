/*
 * Handles a failed login: shows the first error message from a parsed HTTP error body, or else the
 * login-failed text, then calls showLoading.
 */
package app.login

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class LoginErrorHandler(val presenter: LoginPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Any throwable that is not an HttpException leaves response null, so timeouts and similar
        // failures fall through to the default text.
        val response = (e as? HttpException)?.let { ErrorParser.parse(it) }
        val error = response?.errors?.firstOrNull()
        var message: String? = null
        if (response != null && error != null) {
            message = error.message
        }

        presenter.view.showError(
            message ?: presenter.resources.getString(R.string.message_login_failed)
        )
        presenter.view.showLoading()
    }

}
