package rs.pelveno.app.entities.models

import z7.j_2

/**
 * Sub-scores and the total are held as strings; only numReviews is an integer.
 */
data class Score(

        @j_2(name = "staff")
        val staff: String,
        @j_2(name = "hygiene")
        val hygiene: String,
        @j_2(name = "equipment")
        val equipment: String,
        @j_2(name = "interior")
        val interior: String,
        @j_2(name = "total_score")
        val totalScore: String,
        @j_2(name = "num_reviews")
        val numReviews: Int
)
