package rs.pelveno.app.core.models

import z7.j_2

/**
 * Wraps a list of errors, each pairing a message with a status code.
 */
data class ErrorResponse(@j_2(name = "errors") val errors: List<Error>)
