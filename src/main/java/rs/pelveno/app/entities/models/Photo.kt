/*
 * Holds one gym photo from JSON and makes it Parcelable, so it can be passed through an Android
 * Parcel. The writeToParcel method and Creator must handle the fields in the same order.
 */
package rs.pelveno.app.entities.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Photo(
    @Json(name = "path") val path: String,
    @Json(name = "url") val url: Url,
    @Json(name = "is_featured") val isFeatured: Boolean,
    @Json(name = "sequence_nbr") val sequenceNbr: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(path)
        // The Url writes its fields at this spot, so createFromParcel reads them with Url.CREATOR
        // in the same place.
        url.writeToParcel(out, flags)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        writeInt((if (isFeatured) 1 else 0))
        writeInt(sequenceNbr)
    }

    class Creator : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo = Photo(
            parcel.readString()!!,
            Url.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}
