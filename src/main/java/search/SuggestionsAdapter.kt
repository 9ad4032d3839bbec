/*
 * A CursorAdapter that inflates one suggestion row for each cursor row and fills its two text
 * views from the title and description columns.
 */
package search

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import com.upgroup.upfit.R

/**
 * Search suggestion rows: the cursor's "title" and "description" columns.
 */
class SuggestionsAdapter(context: Context, cursor: Cursor) : CursorAdapter(context, cursor, 0) {

    /**
     * attachToRoot is false because the list attaches the returned row itself.
     */
    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.search_suggestion_item, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the title or
        // description column.
        view.findViewById<TextView>(R.id.suggestion_title).text =
            cursor.getString(cursor.getColumnIndexOrThrow("title"))
        view.findViewById<TextView>(R.id.suggestion_description).text =
            cursor.getString(cursor.getColumnIndexOrThrow("description"))
    }
}
