/*
 * Handles a failed device registration: prints the stack trace, reports the failed deviceId, shows
 * the login-failed text, then calls showLoading.
 */
package app.login

import com.upgroup.upfit.R

class DeviceRegisterErrorHandler(val presenter: LoginPresenter, val deviceId: String) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.printStackTrace()
        presenter.view.showRegisterDeviceFailed(deviceId)
        presenter.view.showError(
            presenter.resources.getString(R.string.message_login_failed)
        )
        presenter.view.showLoading()
    }

}
