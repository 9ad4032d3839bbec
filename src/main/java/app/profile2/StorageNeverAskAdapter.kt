/*
 * A no-argument function bound to UpdateProfilePictureFragment and called after never ask again;
 * the long toast uses the host activity as its context.
 */
package app.profile2

import android.widget.Toast
import com.upgroup.upfit.R

/**
 * Shown after "never ask again"; shows nothing once the fragment is detached.
 */
class StorageNeverAskAdapter (
    private val fragment:UpdateProfilePictureFragment
) : () -> Unit{
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_never_ask_again),
                    Toast.LENGTH_LONG).show()
        }
    }
}
