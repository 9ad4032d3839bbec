package profile

import app.navigation.FragmentScreen

/**
 * What the profile menu and the profile header hand on to their screen when tapped.
 */
interface ProfileActions {
    fun showProfileImage(fragmentScreen: FragmentScreen)

    fun dismissDialog()

    /** The personal-details line of the profile header opens the profile update screen. */
    fun onPersonalDetailsClick() = showProfileImage(FragmentScreen.PROFILE_UPDATE_FRAGMENT)
}
