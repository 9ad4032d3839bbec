/*
 * A click listener that toggles the given ExpandableCardView only when it was made with kind 1;
 * with any other kind, clicks do nothing.
 */
package p5

import android.view.View
import rs.pelveno.app.core.ui.view.ExpandableCardView

/**
 * The expandable card's click listener: kind 1 (the card's and its arrow's) expands a collapsed
 * card and collapses an expanded one.
 */
class CardToggleClickListener(private val kind: Int, private val card: ExpandableCardView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) card.toggle()
    }
}
