/*
 * Moshi model of an error body that holds a list of errors under the errors key.
 */
package rs.pelveno.app.core.models

import com.squareup.moshi.Json

data class ErrorResponse(@Json(name = "errors") val errors: List<Error>)
