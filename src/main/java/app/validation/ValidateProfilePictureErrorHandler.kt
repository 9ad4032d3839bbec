/*
 * Handles a failed profile image change by logging the error, showing the first server error
 * message or the local image-change error text, and hiding the loading indicator.
 */
package app.validation

import com.upgroup.upfit.R
import errors.ErrorParser
import retrofit2.HttpException

internal class ValidateProfilePictureErrorHandler(private val presenter: ValidateProfilePicturePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        val errors = (error as? HttpException)?.let { ErrorParser.parse(it) }
        val message = errors?.errors?.firstOrNull()?.message
                ?: presenter.validateProfilePictureView.hostActivity.getString(R.string.profile_image_change_error)
        presenter.view.showError(message)
        presenter.view.hideLoading()
    }
}
