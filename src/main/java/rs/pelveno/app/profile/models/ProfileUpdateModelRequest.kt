package rs.pelveno.app.profile.models

/**
 * Property names are the request keys; city is the member's city id (0 when none).
 */
data class ProfileUpdateModelRequest(
    val first_name: String,
    val last_name: String,
    val email: String,
    val phone_number: String,
    val city: Int
)
