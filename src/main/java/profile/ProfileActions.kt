package profile

/**
 * What the profile header hands on to its screen when tapped.
 */
interface ProfileActions {
    /** The personal-details line of the profile header. */
    fun onPersonalDetailsClick()
}
