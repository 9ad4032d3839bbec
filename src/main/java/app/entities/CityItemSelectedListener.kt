/*
 * Reacts to a city-spinner choice by rebuilding the area spinner from that city's areas and
 * recording the city on the filter fragment; the placeholder row clears the city and removes the
 * area list.
 */
package app.entities

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.upgroup.upfit.R
import rs.pelveno.app.core.models.StringWithTag

class CityItemSelectedListener(private val fragment: EntityFilterFragment) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position > 0){
            val item = parentView.getItemAtPosition(position) as StringWithTag
            // The city spinner's items start with a placeholder, so position n maps to
            // cities[n-1]; with cities [A, B], position 2 gives B.
            val selectedCity = fragment.cities[position-1]
            val areaSpinner = fragment.binding.areaSpinner
            val areas: MutableList<StringWithTag> = mutableListOf()
            areas.add(StringWithTag(fragment.resources.getString(R.string.filter_filterByAreaPlaceholder), -1))
            for (area in selectedCity.areas) {
                areas.add(StringWithTag(area.name, area.idCity))
            }
            val adapter = ArrayAdapter(fragment.context!!, R.layout.spinner_dropdown_item, areas)
            // When the saved areaName matches no item, indexOfFirst gives -1, which is raised to
            // 0, the placeholder.
            areaSpinner.adapter = adapter
            // A restored filter's area (set by onFilterComplete) is selected once its city's areas are shown.
            areaSpinner.setSelection(areas.indexOfFirst { it.string == fragment.areaName }.coerceAtLeast(0))
            fragment.binding.executePendingBindings()
            // cityId receives the city's display string, which onFilterComplete later compares
            // with city names.
            fragment.cityId = item.string
            fragment.binding.executePendingBindings()
        } else {
            fragment.cityId = ""
            fragment.binding.areaSpinner.adapter = null
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {

    }

}
