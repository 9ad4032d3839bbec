/*
 * Error consumer that shows the generic unknown-error text and makes no loading call.
 */
package app.login

import com.upgroup.upfit.R

class UnknownErrorHandler(val presenter: LoginPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        presenter.view.showError(
            presenter.resources.getString(R.string.unknown_error)
        )
    }

}
