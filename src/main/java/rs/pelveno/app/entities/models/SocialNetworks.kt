package rs.pelveno.app.entities.models

import z7.j_2

/**
 * Every link is nullable, so any network may be absent.
 */
data class SocialNetworks(

        @j_2(name = "facebook")
        val facebook: String?,
        @j_2(name = "instagram")
        val instagram: String?,
        @j_2(name = "twitter")
        val twitter: String?,
        @j_2(name = "youtube")
        val youtube: String?
)
