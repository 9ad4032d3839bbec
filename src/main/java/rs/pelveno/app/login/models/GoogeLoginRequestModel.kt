/*
 * Immutable request data for logging in with a Google account: email, Google id, type and an
 * optional avatar.
 */
package rs.pelveno.app.login.models

data class GoogeLoginRequestModel(
    val email: String,
    val google_id: String,
    val type: String,
    val avatar: String = ""
)
