/*
 * Holds one timetable row (label, start time, end time, extra charge) as Parcelable, so that lists
 * of rows can be passed in fragment argument Bundles. Rows are read back field by field in the
 * order they were written.
 */
package app.timetable

import android.os.Parcel
import android.os.Parcelable

data class ActivityTimetableItem(
	@JvmField
	val name: String,
	val startTime: String?,
	val endTime: String?,
	@JvmField
	val additionalPrice: String?
) : Parcelable {
	/**
	 * Reads the four strings in the same order writeToParcel writes them, so the order of the two
	 * must always match. A null name throws here.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(startTime)
		parcel.writeString(endTime)
		parcel.writeString(additionalPrice)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ActivityTimetableItem> {
		override fun createFromParcel(parcel: Parcel): ActivityTimetableItem {
			return ActivityTimetableItem(parcel)
		}

		override fun newArray(size: Int): Array<ActivityTimetableItem?> {
			return arrayOfNulls(size)
		}
	}

}
