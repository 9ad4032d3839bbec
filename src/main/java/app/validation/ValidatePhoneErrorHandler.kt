/*
 * Handles a failed PIN request: hides loading, logs the error and shows the first server error
 * message, falling back to the local phone-validation failure text for non-HTTP errors or an empty
 * error list.
 */
package app.validation

import com.upgroup.upfit.R
import errors.ErrorParser
import retrofit2.HttpException

class ValidatePhoneErrorHandler(private val presenter: ValidatePhonePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view.hideLoading()
        error.printStackTrace()
        val response = (error as? HttpException)?.let { ErrorParser.parse(it) }
        var message = response?.errors?.firstOrNull()?.message

        if (message == null) {
            message = presenter.validatePhoneNumberView.hostActivity.getString(R.string.phone_validation_failed)
        }

        presenter.view.showError(message)
    }
}
