package rs.pelveno.app.profile.models

import com.squareup.moshi.Json

/**
 * The cities answer of the profile API, cached as JSON under the "cities" preference.
 */
data class Cities(@Json(name = "cities") val cities: List<City>)
