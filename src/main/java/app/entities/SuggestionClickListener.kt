/*
 * Expands a SearchView when it is clicked by clearing its iconified state; clicks on any other
 * view are ignored.
 */
package app.entities

import android.view.View
import androidx.appcompat.widget.SearchView

/**
 * A tap anywhere on the search bar opens its query field.
 */
class SuggestionClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        (view as? SearchView)?.isIconified = false
    }
}
