/*
 * Wraps the JSON array under the disciplines key in one object.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class Disciplines(
    @Json(name = "disciplines") val disciplines: List<Discipline>)
