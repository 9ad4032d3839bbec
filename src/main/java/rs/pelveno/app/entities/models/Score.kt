/*
 * Holds one set of review ratings read by Moshi from snake_case JSON keys; the four ratings and
 * the total stay strings, while the review count is an Int.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class Score(

        @Json(name = "staff")
        val staff: String,
        @Json(name = "hygiene")
        val hygiene: String,
        @Json(name = "equipment")
        val equipment: String,
        @Json(name = "interior")
        val interior: String,
        @Json(name = "total_score")
        val totalScore: String,
        @Json(name = "num_reviews")
        val numReviews: Int
)
