package rs.pelveno.app.entities.models

import json.JsonName

/**
 * Both fields are nullable, so either may be absent.
 */
data class AboutUs(
    @JsonName(name = "html")
    val html: String?,
    @JsonName(name = "plain_text")
    val plainText: String?
)
