/*
 * Builds a tabbed weekly timetable. onCreateView sets up the pager and asks DisciplinesPresenter
 * for disciplines, then the presenter calls back showDisciplines. That method names each Activity
 * from the arguments after its matching discipline and groups the activities into itemsByDay
 * lists, keeping each day list ordered by start time. It then adds one DayTimetableFragment per
 * title in the "week_days" argument. The position of a title picks its list: general first, then
 * Sunday through Saturday.
 */
package app.timetable

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.base.BasePresenter
import app.main.adapter.DetailsPagerAdapter
import app.main.model.FragmentEntry
import app.databinding.TimetableBinding
import entitydetails.DisciplinesPresenter
import entitydetails.DisciplinesView
import rs.pelveno.app.entities.models.Activity
import rs.pelveno.app.entities.models.Discipline

class EntityActivitiesTimetableFragment: BaseFragment(), DisciplinesView {

	private lateinit var binding: TimetableBinding
	private lateinit var pagerAdapter: DetailsPagerAdapter
	/**
	 * The keys are "general" plus lowercase English day names, filled in showDisciplines. Activity
	 * day strings must match a key exactly to be placed.
	 */
	private val itemsByDay: HashMap<String, MutableList<ActivityTimetableItem>> = HashMap()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = TimetableBinding.inflate(inflater, container, false)

		pagerAdapter = DetailsPagerAdapter(childFragmentManager)
		binding.pager.adapter = pagerAdapter
		(presenter as DisciplinesPresenter).loadDisciplines()

		// Linking after the adapter is set lets the tabs rebuild when showDisciplines later
		// notifies the adapter.
		binding.tabLayout.setupWithViewPager(binding.pager)

		return binding.root
	}

	override fun createPresenter(): BasePresenter<*> {
		return DisciplinesPresenter(this)
	}

	/**
	 * Returns the host activity and throws if the fragment is detached.
	 */
	override fun getContext(): Context {
		return activity!!
	}

	override fun hideLoading() { }

	override fun showLoading() { }

	override fun showError(message: String?) { }

	override fun showDisciplines(disciplines: List<Discipline>) {
		// Without the "entity_activities_array" argument nothing is built and the pager stays
		// empty.
		val activities = arguments?.getParcelableArrayList<Activity>("entity_activities_array") ?: return

		// counter follows the forEach position, so activities[counter] is the same element as it.
		var counter = 0
		activities.forEach {
			Log.i("activity", it.toString())
			// create disciplines list from activity
			// get all discipline for id
			val disciplinesFiltered = disciplines?.filter { discipline ->
				discipline.id?.equals(it.idType)!!
			} ?: listOf()

			// Only the first discipline whose id equals the activity's idType is used. With no
			// match, disciplineName keeps its prior value.
			if (disciplinesFiltered.isNotEmpty()) {
				// assign first discipline to activity
				Log.i("discipline", disciplinesFiltered[0].toString())
				activities[counter].disciplineName = disciplinesFiltered[0].name
			}

			counter++
		}

		// Each call resets all eight lists, so earlier groupings are dropped before regrouping.
		itemsByDay["general"] = mutableListOf()
		itemsByDay["monday"] = mutableListOf()
		itemsByDay["tuesday"] = mutableListOf()
		itemsByDay["wednesday"] = mutableListOf()
		itemsByDay["thursday"] = mutableListOf()
		itemsByDay["friday"] = mutableListOf()
		itemsByDay["saturday"] = mutableListOf()
		itemsByDay["sunday"] = mutableListOf()

		// A general activity goes to the general list and also to every day it names. The label
		// joins name and description with a space, so name "Yoga" with a null description gives
		// "Yoga ". A missing extra charge becomes "0.00".
		activities.map { activity ->
			if (activity.isGeneral) {
				val description = activity.description ?: ""
				itemsByDay["general"]!!.add(
						ActivityTimetableItem(
								(activity.name ?: "") + " " + description,
								activity.startTime,
								activity.endTime,
								activity.extraCharge ?: "0.00"
						)
				)
			}

			activity.days?.map { strDay ->
				if (itemsByDay.containsKey(strDay)) {
					val description = activity.description ?: ""
					itemsByDay[strDay]!!.add(
							ActivityTimetableItem(
									(activity.name ?: "") + " " + description,
									activity.startTime,
									activity.endTime,
									activity.extraCharge ?: "0.00"
							)
					)

					// Sorting after each add keeps the list ordered by start-time string,
					// comparing character by character. For example, "09:00" sorts before "10:30",
					// but "9:00" sorts after it.
					if (itemsByDay[strDay]!!.size > 1) {
						itemsByDay[strDay]!!.sortWith(ActivityDateComparator<ActivityTimetableItem>())
					}
				}
			}
		}

		// The index of a title picks its list: 0 general, 1 Sunday, 2 Monday, up to 7 Saturday.
		// Titles past index 7 get a fragment with an empty Bundle.
		arguments?.getStringArrayList("week_days")?.mapIndexed { index, weekday ->

			val entityActivitiesDayTimetable = DayTimetableFragment()
			val dayArguments = Bundle()


			when (index) {
				// mutableListOf builds an ArrayList on the JVM, so the cast succeeds and the list
				// goes into the Bundle.
				0 -> if (itemsByDay["general"] != null)
						dayArguments.putParcelableArrayList(
								"entity_activities_item_array",
								itemsByDay["general"] as ArrayList<ActivityTimetableItem>
						)
				1 -> if (itemsByDay["sunday"] != null)
						dayArguments.putParcelableArrayList(
								"entity_activities_item_array",
								itemsByDay["sunday"] as ArrayList<ActivityTimetableItem>
						)
				2 -> if (itemsByDay["monday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["monday"] as ArrayList<ActivityTimetableItem>
					)
				3 -> if (itemsByDay["tuesday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["tuesday"] as ArrayList<ActivityTimetableItem>
					)
				4 -> if (itemsByDay["wednesday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["wednesday"] as ArrayList<ActivityTimetableItem>
					)
				5 -> if (itemsByDay["thursday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["thursday"] as ArrayList<ActivityTimetableItem>
					)
				6 -> if (itemsByDay["friday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["friday"] as ArrayList<ActivityTimetableItem>
					)
				7 -> if (itemsByDay["saturday"] != null)
					dayArguments.putParcelableArrayList(
							"entity_activities_item_array",
							itemsByDay["saturday"] as ArrayList<ActivityTimetableItem>
					)
			}


			entityActivitiesDayTimetable.arguments = dayArguments

			// Each day fragment becomes a pager entry whose title is the matching week_days
			// string.
			pagerAdapter.entries.add(FragmentEntry(entityActivitiesDayTimetable, weekday))
		}
		// Notifying once after all entries are added redraws the pager and the linked tabs.
		pagerAdapter.notifyDataSetChanged()
	}


}
