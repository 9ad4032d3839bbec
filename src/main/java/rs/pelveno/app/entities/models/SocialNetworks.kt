/*
 * Carries the social network links read from JSON by Moshi; each link is nullable, so any may be
 * absent.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class SocialNetworks(

        @Json(name = "facebook")
        val facebook: String?,
        @Json(name = "instagram")
        val instagram: String?,
        @Json(name = "twitter")
        val twitter: String?,
        @Json(name = "youtube")
        val youtube: String?
)
