/*
 * Handles a failed password change: logs it, takes the first server error message or a local
 * fallback text, shows it and hides loading.
 */
package app.validation

import com.upgroup.upfit.R
import errors.ErrorParser
import retrofit2.HttpException

internal class ForcePasswordErrorHandler(private val presenter: ForcePasswordPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        // Only HTTP errors carry a server message; anything else falls back to the local text
        val response = (error as? HttpException)?.let { ErrorParser.parse(it) }
        var message: String?
        message = response?.errors?.firstOrNull()?.message
        // With no server message, the generic error is shown first and then the fallback text as
        // well.
        if (message == null) {
            presenter.view.showGenericError()
        }
        if (message == null) {
            message = presenter.forcePasswordView.hostActivity.getString(R.string.update_failed)
        }
        presenter.view.showError(message)
        presenter.view.hideLoading()
    }
}
