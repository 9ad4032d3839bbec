/*
 * Groups one gym's basic data with its activities and comments under three JSON keys.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class GymSingle(
    @Json(name = "basic_info") val basicInfo: Gym,
    @Json(name = "activities") val activities: List<Activity>,
    @Json(name = "comments") val comments: Comments
)
