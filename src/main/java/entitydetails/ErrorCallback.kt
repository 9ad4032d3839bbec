package entitydetails

internal class ErrorCallback(
    private val presenter: EntityDetailsPresenter
) : (Throwable) -> Unit {

    /**
     * The view shows the error for its own entity id, then the trace is printed.
     */
    override fun invoke(t: Throwable) {
        with(presenter) {
            view.showError(view.entityId)
        }
        t.printStackTrace()
    }
}
