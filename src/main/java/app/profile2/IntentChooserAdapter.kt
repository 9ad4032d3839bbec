/*
 * Callable that attaches ActionClickListener(5, fragment) to the fragment's subtitle view when
 * invoked.
 */
package app.profile2

import clicklisteners.ActionClickListener

class IntentChooserAdapter (
    private val fragment:UpdateProfilePictureFragment
) : () -> Unit{
    override fun invoke() {
        fragment?.apply {
                binding.subtitle.setOnClickListener(ActionClickListener(5,fragment))
        }

    }
}
