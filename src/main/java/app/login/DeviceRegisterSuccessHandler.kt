/*
 * Handles a successful device registration: shows the server's message, then stores deviceId under
 * "device_id", so a failed registration leaves any stored id as it was.
 */
package app.login

import rs.pelveno.app.core.models.RegisterDeviceResponseModel

class DeviceRegisterSuccessHandler(val presenter: LoginPresenter, val deviceId: String) : (RegisterDeviceResponseModel) -> Unit {

    override fun invoke(model: RegisterDeviceResponseModel) {
        presenter.view.showDeviceRegistered(model.message)
        presenter.prefs.edit().putString("device_id", deviceId).apply()
    }

}
