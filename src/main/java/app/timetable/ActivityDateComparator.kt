/*
 * Orders timetable items by their start-time strings, nulls first; a null item throws.
 */
package app.timetable

import java.util.Comparator

internal class ActivityDateComparator<T> : Comparator<ActivityTimetableItem> {
	override fun compare(o1: ActivityTimetableItem?, o2: ActivityTimetableItem?): Int {
		return compareValues(o1!!.startTime, o2!!.startTime)
	}

}
