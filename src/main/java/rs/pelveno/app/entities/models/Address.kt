/*
 * Postal address parsed by Moshi; a missing nullable part simply becomes null.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

/**
 * country is non-null, so parsing fails when it is absent or null.
 */
data class Address(
    @Json(name = "country")
    val country: String,
    @Json(name = "city")
    val city: String?,
    @Json(name = "city_slug")
    val citySlug: String?,
    @Json(name = "area")
    val area: String?,
    @Json(name = "area_slug")
    val areaSlug: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "number")
    val number: String?,
    @Json(name = "postcode")
    val postcode: String?
)
