package rs.pelveno.app.entities.models

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * subdisciplines is never null and may be empty. slug may be null.
 */
@Parcelize
data class Discipline(
    @JsonName(name = "id")
    val id: Int,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "slug")
    val slug: String?,
    @JsonName(name = "subdisciplines")
    val subdisciplines: List<Subdiscipline>
) : Parcelable
