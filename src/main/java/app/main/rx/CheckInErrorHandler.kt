package app.main.rx

import com.upgroup.upfit.R
import errors.ErrorParser
import retrofit2.HttpException

/**
 * A failed check-in request shows the fail card (try again, cancel) with the server's first error
 * message, or the unknown-error text, and ends the loading state.
 */
internal class CheckInErrorHandler(val presenter: CheckInResultPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        presenter.view.hideLoading()
        val message = (error as? HttpException)?.let { ErrorParser.parse(it) }?.errors?.firstOrNull()?.message
        presenter.view.showCheckInError(message ?: presenter.view.hostActivity.getString(R.string.unknown_error))
    }
}
