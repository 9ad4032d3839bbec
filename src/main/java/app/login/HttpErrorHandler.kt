package app.login

import app.errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class HttpErrorHandler(val presenter: LoginPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Only HTTP failures reach the view; any other throwable is just printed.
        if (e is HttpException) {
            val response = ErrorParser.parseErrorResponse(e)
            val error = response?.errors?.get(0)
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
        }
    }

}
