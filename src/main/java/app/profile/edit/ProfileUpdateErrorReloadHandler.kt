/*
 * Reports a failed profile update with the update_failed fallback, then has the view show the
 * stored user's values again.
 */
package app.profile.edit

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class ProfileUpdateErrorReloadHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        var errorMsg: String? = (e as? HttpException)?.let { ErrorParser.parse(it) }?.errors?.firstOrNull()?.message
        if (errorMsg == null)
            errorMsg = presenter.profileView.hostActivity.getString(R.string.update_failed)
        presenter.view.showError(errorMsg!!)
        presenter.view.hideLoading()
        // This is null when the logged-in flag is false, and then the view keeps whatever it
        // currently shows.
        val user = presenter.getLoggedUser()
        if (user != null)
            presenter.view.showUser(user)
    }
}
