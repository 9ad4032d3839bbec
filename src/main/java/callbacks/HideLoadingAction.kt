/*
 * Casts the presenter's view to LoadingView only when it runs, so a view that is not one throws
 * ClassCastException inside doFinally.
 */
package callbacks

import app.base.BasePresenter
import app.base.LoadingView
import io.reactivex.functions.Action

/**
 * The doFinally action of a presenter's request: ends the loading state of the presenter's view
 * once the request has succeeded or failed. index numbers the call site.
 */
class HideLoadingAction(index: Int, private val presenter: BasePresenter<*>) : Action {
    override fun run() {
        (presenter.view as LoadingView).hideLoading()
    }
}
