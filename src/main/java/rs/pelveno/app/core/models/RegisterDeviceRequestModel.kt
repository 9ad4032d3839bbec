/*
 * Moshi request body for device registration; the uuid_device property is written under the JSON
 * key uuid.
 */
package rs.pelveno.app.core.models

import com.squareup.moshi.Json

data class RegisterDeviceRequestModel(
    @Json(name = "os") val os: String,
    @Json(name = "uuid") val uuid_device: String,
    @Json(name = "version") val version: String
)
