/*
 * Keeps the chosen country prefix in step with the profile: the spinner's selected item, cast to
 * String, goes onto the fragment and the user's member, then pending bindings run.
 */
package app.profile2

import android.view.View
import android.widget.AdapterView

class CountrySelectionListener(private val fragment: UpdateProfileFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        parent.getItemAtPosition(position).also {
            fragment.phonePrefix = it as String
            fragment.user?.member?.countryPrefix = fragment.phonePrefix
        }
        fragment.binding.executePendingBindings()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
