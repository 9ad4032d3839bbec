package rs.pelveno.app.core.models

import z7.j_2

/**
 * Only the message field is mapped, and it is declared non-null.
 */
data class RegisterDeviceResponseModel(@j_2(name = "message") val message: String)
