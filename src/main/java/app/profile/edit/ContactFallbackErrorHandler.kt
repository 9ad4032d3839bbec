/*
 * Logs a failed contact request, shows an error message on the presenter's view and hides the
 * loading indicator.
 */
package app.profile.edit

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class ContactFallbackErrorHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        val errorResponse = (throwable as? HttpException)?.let { ErrorParser.parse(it) }
        // The first message from the parsed HttpException is used; any other throwable, or a
        // response without errors, falls back to contact_data_not_available.
        var errorMessage = errorResponse?.errors?.firstOrNull()?.message
        if (errorMessage == null) {
            errorMessage = presenter.profileView.hostActivity.getString(R.string.contact_data_not_available)
        }
        presenter.view.showError(errorMessage)
        presenter.view.hideLoading()
    }

}
