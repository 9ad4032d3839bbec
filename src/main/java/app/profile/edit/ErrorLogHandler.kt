/*
 * Prints a request error and only ends the view's loading state.
 */
package app.profile.edit

class ErrorLogHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        presenter.view.hideLoading()
    }
}
