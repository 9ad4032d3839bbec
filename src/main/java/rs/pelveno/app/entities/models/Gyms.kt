/*
 * Wraps the JSON array under the gyms key in one object.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class Gyms(
    @Json(name = "gyms") val gyms: List<Gym>
)
