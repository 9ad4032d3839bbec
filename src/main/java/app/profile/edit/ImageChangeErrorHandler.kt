/*
 * Reports a failed profile image change: it logs the error, shows a message on the presenter's
 * view and hides loading.
 */
package app.profile.edit

import errors.ErrorParser
import com.upgroup.upfit.R
import retrofit2.HttpException

class ImageChangeErrorHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        err.printStackTrace()
        // The first message parsed from an HttpException is used; otherwise the
        // profile_image_change_error string applies.
        var errorMsg: String? = (err as? HttpException)?.let { ErrorParser.parse(it) }?.errors?.firstOrNull()?.message
        if (errorMsg == null)
            errorMsg = (presenter.profileView.hostActivity.
                    getString(R.string.profile_image_change_error))
        presenter.view.showError(errorMsg!!)
        presenter.view.hideLoading()
    }
}
