package rs.pelveno.app.core.models

import z7.j_2

/**
 * statusCode is a non-null Int, while the message may be absent.
 */
data class Error(@j_2(name = "message") val message: String?, @j_2(name = "status_code") val statusCode: Int)
