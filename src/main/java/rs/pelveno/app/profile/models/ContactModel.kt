/*
 * Moshi models of the contact response: ContactInfo, with its Headquarters and its Office list,
 * nested under contact_info.
 */
package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

/**
 * The contact answer: the headquarters and the offices.
 */
data class ContactModel(@Json(name = "contact_info") val contactInfo: ContactInfo)

data class ContactInfo(
    @Json(name = "headquarters") val headquarters: Headquarters,
    @Json(name = "offices") val offices: List<Office>
)

/**
 * Only phone and address are non-null; if either is missing, parsing with the Kotlin adapter
 * fails.
 */
data class Headquarters(
    @Json(name = "phone") val phone: String,
    @Json(name = "contact_email") val contactEmail: String?,
    @Json(name = "address") val address: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lng") val lng: Double?,
    @Json(name = "name") val name: String?
)
