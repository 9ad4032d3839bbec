package rs.pelveno.app.entities.models

import z7.j_2

/**
 * Each weekday is a non-null String, with no separate opening or closing times.
 */
data class WorkHours(

        @j_2(name = "monday")
        val monday: String,
        @j_2(name = "tuesday")
        val tuesday: String,
        @j_2(name = "wednesday")
        val wednesday: String,
        @j_2(name = "thursday")
        val thursday: String,
        @j_2(name = "friday")
        val friday: String,
        @j_2(name = "saturday")
        val saturday: String,
        @j_2(name = "sunday")
        val sunday: String
)
