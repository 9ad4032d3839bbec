/*
 * Moshi model of the device registration reply, which carries a single message.
 */
package rs.pelveno.app.core.models

import com.squareup.moshi.Json

data class RegisterDeviceResponseModel(@Json(name = "message") val message: String)
