/*
 * Extends ProfileView with the settings screen's own callbacks and gives default bodies to the
 * ProfileView members, so an implementing class need not override them. showUser forwards to
 * bindUser, so user data reaches the settings screen through either name.
 */
package app.settings

import app.navigation.FragmentScreen
import app.profile.edit.ProfileView
import rs.pelveno.app.login.models.User

/**
 * The settings screen. It is bound as a ProfileView (fragment_settings), so the save button calls
 * onSaveClick() and the cancel button onClose(); the ProfileView members it has no use for do nothing.
 */
interface SettingsView : ProfileView {
    fun onDataReceived(data: Any?)
    fun saveLanguage()
    fun showTitle(title: String?)
    fun hideProgress()
    fun showErrors(errors: List<String>?)
    fun onEvent(messageEvent: FragmentScreen?)
    fun bindUser(user: User?)

    override fun showContact(contact: Any?) {}
    override fun showCountryCodes(codes: List<String>) {}
    override fun showUser(user: User?) = bindUser(user)
    override fun openScreen(fragmentScreen: FragmentScreen) {}
    override fun logout() {}
    override fun showError(message: String?) {}
    override fun hideLoading() {}
}
