/*
 * Turns a spinner pick into the fragment's selectedLanguage, which the fragment's saveLanguage
 * later reads, by matching accept codes against its languages list.
 */
package settings.language

import android.view.View
import android.widget.AdapterView
import rs.pelveno.app.settings.models.LanguageItem

class LanguageSpinnerListener(val fragment: SettingsFragment): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parentView.getItemAtPosition(position) as LanguageItem
        // The first entry whose accept equals the picked item's wins, and return leaves
        // onItemSelected; if none matches, selectedLanguage stays unchanged.
        fragment.languages.mapIndexed {index, it ->
            if (item.accept == it.accept) {
                fragment.selectedLanguage = it
                return
            }
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {
        // do nothing
    }

}
