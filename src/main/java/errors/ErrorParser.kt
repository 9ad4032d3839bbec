/*
 * Turns the error body of a Retrofit HttpException into an ErrorResponse using the shared Moshi
 * mapper. Read failures and malformed JSON both become null.
 */
package errors

import com.squareup.moshi.JsonDataException
import java.io.IOException
import json.JsonMapper
import retrofit2.HttpException
import rs.pelveno.app.core.models.ErrorResponse

/**
 * Reads the error body of a failed HTTP call as the server's error list.
 */
object ErrorParser {
    /** The parsed body, or null when there is none or it is not an error list. */
    @JvmStatic
    fun parse(exception: HttpException): ErrorResponse? {
        val body = exception.response()?.errorBody() ?: return null
        return try {
            // string() reads the body to its end, so the body can be parsed only once per
            // response.
            JsonMapper.instance().adapter(ErrorResponse::class.java).fromJson(body.string())
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }
}
