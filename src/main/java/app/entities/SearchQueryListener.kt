/*
 * Drives the entities list from a SearchView: each text change either searches through
 * GymListPresenter or, when the text is cleared, reloads the full list. Submitting only hides the
 * keyboard.
 */
package app.entities

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import app.renronex.GymListPresenter

class SearchQueryListener(private val fragment: EntitiesFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        Log.i("Search", newText)
        // Returning false for cleared text and true after a search tells SearchView whether the
        // change was handled.
        if (newText.isEmpty()) {
            fragment.reloadEntities()
            return false
        } else {
            (fragment.presenter as GymListPresenter).searchGyms(newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Log.i("Search", "textSubmit")
        // The host is MainActivity or SearchResultActivity.
        val activity = fragment.activity ?: return false
        val inputMethodManager = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (activity.getCurrentFocus() ?: View(activity)).getWindowToken(),
            0
        )
        // False lets SearchView carry on with its default submit handling.
        return false
    }

}
