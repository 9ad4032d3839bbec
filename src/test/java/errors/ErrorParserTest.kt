/*
 * Checks that ErrorParser reads the JSON error list from the body of a failed Retrofit call,
 * mapping message and status_code. When the body is not JSON, or its errors field is not a list,
 * it returns null instead of throwing.
 */
package errors

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorParserTest {
    /**
     * Wraps a body in a 422 error response typed as JSON, so only the body text differs between
     * cases.
     */
    private fun failure(body: String) = HttpException(Response.error<Any>(422, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun readsTheServersErrorListAndGivesNullForABadBody() {
        val parsed = ErrorParser.parse(failure("""{"errors":[{"message":"Wrong email or password","status_code":422}]}"""))
        assertEquals("Wrong email or password", parsed!!.errors[0].message)
        assertEquals(422, parsed.errors[0].statusCode)
        assertNull(ErrorParser.parse(failure("<html>Bad gateway</html>")))
        assertNull(ErrorParser.parse(failure("""{"errors":"none"}""")))
    }
}
