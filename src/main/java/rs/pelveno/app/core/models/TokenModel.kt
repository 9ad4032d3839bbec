/*
 * Holds one token string and declares no JSON key names.
 */
package rs.pelveno.app.core.models

data class TokenModel(val token: String)
