/*
 * One activity type parsed from JSON by Moshi and made parcelable so it can be passed in intents
 * or bundles. Its times and extra charge are kept as strings.
 */
package rs.pelveno.app.entities.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Activity(
    @Json(name = "id_type")
    val idType: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "id_discipline")
    val idDiscipline: Int,
    @Json(name = "description")
    val description: String?,
    @Json(name = "extra_charge")
    val extraCharge: String?,
    @Json(name = "start_time")
    val startTime: String?,
    @Json(name = "end_time")
    val endTime: String?,
    @Json(name = "is_general")
    val isGeneral: Boolean,
    @Json(name = "days")
    val days: List<String>,
    var disciplineName: String?
) : Parcelable
