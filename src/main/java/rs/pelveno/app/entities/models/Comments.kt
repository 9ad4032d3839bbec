/*
 * Comment count with an optional score, parsed from JSON by Moshi.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class Comments(
    @Json(name = "total")
    val total: Int,
    @Json(name = "score")
    val score: Score?
)
