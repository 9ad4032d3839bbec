/*
 * The body of a password change, serialised under the new_password and old_password keys.
 */
package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

data class ChangePasswordRequest(
    @Json(name = "new_password") val newPassword: String,
    @Json(name = "old_password") val oldPassword: String
)
