package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

/**
 * The phone country prefixes the profile and phone screens offer.
 */
data class CountryCodes(@Json(name = "country_codes") val countryCodes: MutableList<String>)
