/*
 * Immutable request data for an email and password login, plus a type string.
 */
package rs.pelveno.app.login.models

data class LoginRequestModel(
    val email: String,
    val password: String,
    val type: String
)
