package entitydetails

internal class ErrorCallback(
    private val presenter: EntityDetailsPresenter
) : (Throwable) -> Unit {

    /**
     * The view shows its default error message, then the trace is printed.
     */
    override fun invoke(error: Throwable) {
        with(presenter) {
            view.showError(view.getDefaultError())
        }
        error.printStackTrace()
    }
}
