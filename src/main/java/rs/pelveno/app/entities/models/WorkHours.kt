/*
 * Holds opening hours as text for each weekday, one property per day, read by Moshi from JSON
 * keyed by lowercase day names.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class WorkHours(

        @Json(name = "monday")
        val monday: String,
        @Json(name = "tuesday")
        val tuesday: String,
        @Json(name = "wednesday")
        val wednesday: String,
        @Json(name = "thursday")
        val thursday: String,
        @Json(name = "friday")
        val friday: String,
        @Json(name = "saturday")
        val saturday: String,
        @Json(name = "sunday")
        val sunday: String
)
