/*
 * Names the fragment screens; OpenCertainFragmentEvent carries one of these values as its
 * fragmentType.
 */
package app.navigation

enum class FragmentScreen {
    PROFILE_MAIN_FRAGMENT,
    PROFILE_UPDATE_FRAGMENT,
    UPDATE_PROFILE_UPLOAD_PICTURE_FRAGMENT,
    CHANGE_PASSWORD_FRAGMENT,
    FRIEND_RECOMMENDATION_FRAGMENT,
    CONTACT_FRAGMENT,
    SETTINGS_FRAGMENT,
    TERMS_FRAGMENT
}
