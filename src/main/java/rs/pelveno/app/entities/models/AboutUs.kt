/*
 * About-us text from JSON in HTML and plain forms; either may be null.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class AboutUs(
    @Json(name = "html")
    val html: String?,
    @Json(name = "plain_text")
    val plainText: String?
)
