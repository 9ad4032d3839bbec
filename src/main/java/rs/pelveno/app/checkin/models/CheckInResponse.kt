package rs.pelveno.app.checkin.models

import z7.j_2

/**
 * Only entity, member, entryTime and message are nullable; hasAccess and status always hold a
 * value.
 */
data class CheckInResponse(
    @j_2(name = "entity")
    val entity: String?,
    @j_2(name = "has_access")
    val hasAccess: Boolean,
    @j_2(name = "member")
    val member: Member?,
    @j_2(name = "entry_time")
    val entryTime: String?,
    @j_2(name = "message")
    val message: String?,
    @j_2(name = "status")
    val status: Boolean
)
