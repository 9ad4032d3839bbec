/*
 * A no-argument function bound to UpdateProfilePictureFragment and called by the permission flow
 * on denial; the long toast uses the host activity as its context.
 */
package app.profile2

import android.widget.Toast
import com.upgroup.upfit.R

/**
 * Tells the user the permission was denied; shows nothing once the fragment is detached.
 */
class StorageDeniedAdapter (
    private val fragment:UpdateProfilePictureFragment
) : () -> Unit{
    override fun invoke() {
        fragment.activity?.let {
            Toast.makeText(it, fragment.resources.getString(R.string.permission_denied),
                    Toast.LENGTH_LONG).show()
        }
    }
}
