package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

/**
 * A city of the filter screen with its areas.
 */
data class City(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "areas") val areas: List<Area>
)

/**
 * An area of a city; idCity is the id of the city it lies in.
 */
data class Area(
    @Json(name = "name") val name: String,
    @Json(name = "id_city") val idCity: Int
)
