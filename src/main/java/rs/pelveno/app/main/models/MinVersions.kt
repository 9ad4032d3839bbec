/*
 * Moshi binds the snake_case JSON keys to these camelCase fields through their @Json names.
 */
package rs.pelveno.app.main.models

import com.squareup.moshi.Json

/**
 * Only the kill and warning messages may be null; the other three fields are non-null.
 */
data class MinVersions(
    @Json(name = "activation_date") val activationDate: String,
    @Json(name = "kill_message") val killMessage: String?,
    @Json(name = "min_version") val minVersion: Int,
    @Json(name = "os") val os: String,
    @Json(name = "warning_message") val warningMessage: String?
)
