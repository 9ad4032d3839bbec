/*
 * A click listener that finishes the host activity of the given fragment, closing that screen.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The "give up" text of the reset-password screens (index 4: confirm e-mail, 5: forgot e-mail):
 * closes the whole reset flow, as the same text does on the contact-centre screen.
 */
class GiveUpClickListener(val index: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // A detached fragment has no activity, so the click then does nothing.
        fragment.activity?.finish()
    }

}
