package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

/**
 * An office of the contact screen; an office without a time frame shows no hours.
 */
data class Office(
    @Json(name = "address") val address: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lng") val lng: Double?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "time_frame") val timeFrame: TimeFrame?
)

/**
 * Opening hours as shown: Monday stands for the working days.
 */
data class TimeFrame(
    @Json(name = "monday") val monday: String?,
    @Json(name = "saturday") val saturday: String?,
    @Json(name = "sunday") val sunday: String?
)
