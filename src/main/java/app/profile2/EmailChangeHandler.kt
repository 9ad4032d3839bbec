/*
 * Stores a new email on the fragment's user member and rebinds so the view updates.
 */
package app.profile2

class EmailChangeHandler(private val fragment: UpdateProfileFragment) : (String) -> Unit {
    override fun invoke(newEmail: String) {
        fragment.user?.member?.email = newEmail
        fragment.binding.user = fragment.user
        fragment.binding.executePendingBindings()
    }
}
