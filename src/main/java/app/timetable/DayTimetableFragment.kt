/*
 * Shows one day's timetable rows in a RecyclerView. The rows come from the ActivityTimetableItem
 * list that the creating fragment places in the arguments under "entity_activities_item_array".
 */
package app.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.EntityActivitiesAdapter
import app.databinding.RecyclerBaseBinding

class DayTimetableFragment: Fragment() {

	private lateinit var binding: RecyclerBaseBinding
	private lateinit var entityActivitiesAdapter: EntityActivitiesAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = RecyclerBaseBinding.inflate(inflater, container, false)

		entityActivitiesAdapter = EntityActivitiesAdapter(context)
		val items = arguments?.getParcelableArrayList<ActivityTimetableItem>("entity_activities_item_array")
		binding.adapter = entityActivitiesAdapter
		binding.layoutManager = LinearLayoutManager(context)

		// With no arguments or no list under that key, the adapter is left without these rows and
		// the page shows nothing for the day.
		if (items != null) {
			entityActivitiesAdapter.items = items
			entityActivitiesAdapter.notifyDataSetChanged()
		}

		return binding.root
	}

}
