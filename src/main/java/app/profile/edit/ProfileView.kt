package app.profile.edit

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback
import app.navigation.FragmentScreen
import profile.ProfileActions
import rs.pelveno.app.login.models.User

/**
 * showUser must tolerate repeated calls, because reading, saving and reloading the user all
 * trigger it.
 */
interface ProfileView : MessageView, LoadingView, ViewContract, ActionCallback, ProfileActions {
    fun showContact(contact: Any?)
    fun showMessage(msg: String)
    fun onSaveClick()
    fun showCountryCodes(codes: List<String>)
    fun showUser(user: User?)
    fun showProgress()
    // The profile update screen opens the picture screen from here.
    fun openUpdateUploadProfile() {}
    fun openScreen(fragmentScreen: FragmentScreen)
    fun logout()

    // The personal-details line of the profile header opens the profile update screen.
    override fun onPersonalDetailsClick() = openScreen(FragmentScreen.PROFILE_UPDATE_FRAGMENT)
}
