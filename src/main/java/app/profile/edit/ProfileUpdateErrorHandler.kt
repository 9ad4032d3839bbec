/*
 * Reports a failed password change: it logs the throwable, shows an error and hides loading.
 */
package app.profile.edit

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class ProfileUpdateErrorHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        // Falls back to update_failed when the throwable is not an HttpException or carries no
        // error message.
        var errorMsg: String? = (e as? HttpException)?.let { ErrorParser.parse(it) }?.errors?.firstOrNull()?.message
        if (errorMsg == null)
            errorMsg = presenter.profileView.hostActivity.getString(R.string.update_failed)
        presenter.view.showError(errorMsg!!)
        presenter.view.hideLoading()
    }
}
