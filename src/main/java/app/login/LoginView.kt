/*
 * Declares the screen callbacks that the login handlers call, on top of the message, loading and
 * context views. showLoginSuccess takes its three flags from handleLoginSuccess.
 */
package app.login

import app.base.ContextView
import app.base.LoadingView
import app.base.MessageView
import rs.pelveno.app.main.models.Settings

interface LoginView: MessageView, LoadingView, ContextView {

    fun showLoginSuccess(message: String, isMobileNotValid: Boolean, isAvatarEmpty: Boolean, isFirstTime: Boolean)

    fun showDeviceRegistered(message: String)

    fun showRegisterDeviceFailed(deviceId: String)

    fun showSettings(settings: Settings)

}
