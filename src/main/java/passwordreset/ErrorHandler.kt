/*
 * Hides the loading state and shows one error message on the view when a reset request fails.
 */
package passwordreset

import com.upgroup.upfit.R
import errors.ErrorParser
import retrofit2.HttpException

class ErrorHandler(val presenter: ResetPasswordPresenter) : Function1<Throwable, Unit> {
	override fun invoke(t: Throwable) {
		presenter.view.hideLoading()
		val errorResponse = (t as? HttpException)?.let { ErrorParser.parse(it) }
		// Only HTTP failures are parsed; any other failure, or an error body with no errors, gets
		// the unknown-error string.
		val message = errorResponse?.errors?.firstOrNull()?.message ?: presenter.view.hostActivity.getString(R.string.unknown_error)
		presenter.view.showError(message)
		presenter.view.showErrorMessage(message)
	}
}
