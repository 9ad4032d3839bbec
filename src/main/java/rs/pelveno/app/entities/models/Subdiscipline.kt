/*
 * Names a subdiscipline by id and optional name, parsed from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package rs.pelveno.app.entities.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Subdiscipline(

        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id before name; createFromParcel reads them back in the same order, so the two must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Subdiscipline> {
        override fun createFromParcel(parcel: Parcel) = Subdiscipline(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<Subdiscipline>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Subdiscipline> = Creator()
    }

}
