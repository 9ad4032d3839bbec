package rs.pelveno.app.entities.models

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in intents. disciplineName has no JSON name, so it is filled in
 * after parsing.
 */
@Parcelize
data class Activity(
    @JsonName(name = "id_type")
    val idType: Int,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "id_discipline")
    val idDiscipline: Int,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "extra_charge")
    val extraCharge: String?,
    @JsonName(name = "start_time")
    val startTime: String?,
    @JsonName(name = "end_time")
    val endTime: String?,
    @JsonName(name = "is_general")
    val isGeneral: Boolean,
    @JsonName(name = "days")
    val days: List<String>,
    var disciplineName: String?
) : Parcelable
