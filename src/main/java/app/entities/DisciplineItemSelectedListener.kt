/*
 * Records the chosen discipline on the filter fragment as its numeric tag turned into text;
 * choosing the placeholder at position 0 clears it.
 */
package app.entities

import android.util.Log
import android.view.View
import android.widget.AdapterView
import rs.pelveno.app.core.models.StringWithTag

class DisciplineItemSelectedListener(private val fragment: EntityFilterFragment) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position > 0){
            val item = parentView.getItemAtPosition(position) as StringWithTag
            Log.i("Choosen discipline", "${item.tag}")
            // onFilterComplete later reads this back with toInt, so it must stay the tag and not
            // the name.
            fragment.disciplineId = item.tag.toString()
            fragment.binding.executePendingBindings()
        } else {
            fragment.disciplineId = ""
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {

    }

}
