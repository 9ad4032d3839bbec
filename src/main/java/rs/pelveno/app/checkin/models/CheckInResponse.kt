/*
 * Moshi model of a check-in reply that maps snake_case keys; member and the text fields may be
 * null, while both booleans are required.
 */
package rs.pelveno.app.checkin.models

import com.squareup.moshi.Json

data class CheckInResponse(
    @Json(name = "entity")
    val entity: String?,
    @Json(name = "has_access")
    val hasAccess: Boolean,
    @Json(name = "member")
    val member: Member?,
    @Json(name = "entry_time")
    val entryTime: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: Boolean
)
