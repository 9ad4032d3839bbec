/*
 * Stores a new main phone number on the user's member and rebinds so the view updates.
 */
package app.profile2

class PhoneChangeHandler(private val fragment: UpdateProfileFragment) : (String) -> Unit {
    override fun invoke(newPhoneNumber: String) {
        fragment.user?.member?.phoneNumberMain = newPhoneNumber
        fragment.binding.user = fragment.user
        fragment.binding.executePendingBindings()
    }
}
