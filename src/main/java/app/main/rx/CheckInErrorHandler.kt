package app.main.rx

/**
 * This check-in error callback shows no message, only showLoading.
 */
internal class CheckInErrorHandler(val presenter: CheckInResultPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        presenter.view.showLoading()
    }
}
