/*
 * An RxJava Action, so it can be passed straight to doFinally; it reads the presenter's view only
 * when it runs.
 */
package app.profile.edit

import io.reactivex.functions.Action

/**
 * The doFinally action of a profile request: ends the view's loading state (hideLoading hides the
 * progress bar on the profile screens) once the request has succeeded or failed.
 */
class ProfileCallback(private val presenter: ProfilePresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
