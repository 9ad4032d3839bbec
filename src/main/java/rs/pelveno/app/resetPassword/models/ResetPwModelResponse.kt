package rs.pelveno.app.resetPassword.models

import com.squareup.moshi.Json

/**
 * The answer to a password-reset request: the message to show and, for a request by card number,
 * where the reset went (the masked and the plain e-mail, and the contact phone).
 */
data class ResetPwModelResponse(
    @Json(name = "message") val message: String,
    @Json(name = "mask_mail") val maskMail: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "plain_mail") val plainMail: String?
)
