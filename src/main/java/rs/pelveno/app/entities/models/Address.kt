package rs.pelveno.app.entities.models

import json.JsonName

/**
 * country is the only field that is never null. Every other part may be missing.
 */
data class Address(
    @JsonName(name = "country")
    val country: String,
    @JsonName(name = "city")
    val city: String?,
    @JsonName(name = "city_slug")
    val citySlug: String?,
    @JsonName(name = "area")
    val area: String?,
    @JsonName(name = "area_slug")
    val areaSlug: String?,
    @JsonName(name = "street")
    val street: String?,
    @JsonName(name = "number")
    val number: String?,
    @JsonName(name = "postcode")
    val postcode: String?
)
