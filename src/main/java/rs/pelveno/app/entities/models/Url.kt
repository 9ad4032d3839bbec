/*
 * Holds small, medium and large variants of one URL, parsed from JSON by Moshi and written to a
 * Parcel so it can pass between Android components.
 */
package rs.pelveno.app.entities.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Url(

        @Json(name = "small")
        val small: String,
        @Json(name = "medium")
        val medium: String,
        @Json(name = "large")
        val large: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order small, medium, large must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(small)
        out.writeString(medium)
        out.writeString(large)
    }

    class Creator : Parcelable.Creator<Url> {
        /**
         * Each !! asserts a non-null string, matching the non-null properties; a Parcel holding a
         * null there throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Url(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Url>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Url> = Creator()
    }

}
