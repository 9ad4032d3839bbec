package app.validation

/**
 * Logs the failure and calls hideLoading. No error message is shown.
 */
internal class CountryCodesErrorHandler(private val presenter: ValidatePhonePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
     presenter.view.hideLoading()
    }
}
