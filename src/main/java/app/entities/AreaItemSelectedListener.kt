/*
 * Turns an area-spinner choice into the filter fragment's areaName, using the item's display
 * string; choosing the placeholder at position 0 clears it.
 */
package app.entities

import android.util.Log
import android.view.View
import android.widget.AdapterView
import rs.pelveno.app.core.models.StringWithTag

class AreaItemSelectedListener(private val fragment: EntityFilterFragment) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder row that CityItemSelectedListener puts first in the area
        // list.
        if (position > 0){
            val item = parentView.getItemAtPosition(position) as StringWithTag
            Log.i("Choosen area", "${item.tag}")
            fragment.areaName = item.string
            fragment.binding.executePendingBindings()
        } else {
            fragment.areaName = ""
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {

    }

}
