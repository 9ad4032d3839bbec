/*
 * Discipline with its subdisciplines, parsed by Moshi and parcelable so it can be passed between
 * screens.
 */
package rs.pelveno.app.entities.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only slug may be null.
 */
@Parcelize
data class Discipline(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "subdisciplines")
    val subdisciplines: List<Subdiscipline>
) : Parcelable
