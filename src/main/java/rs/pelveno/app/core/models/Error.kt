/*
 * Moshi model of one API error: a nullable message and a required status_code.
 */
package rs.pelveno.app.core.models

import com.squareup.moshi.Json

data class Error(@Json(name = "message") val message: String?, @Json(name = "status_code") val statusCode: Int)
