/*
 * Holds one gym as read from JSON by Moshi, with its location, address, photos, hours and contact
 * data.
 */
package rs.pelveno.app.entities.models

import com.squareup.moshi.Json

data class Gym(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "entity_uuid") val entityUuid: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lng") val lng: Double?,
    @Json(name = "is_popular") val isPopular: Boolean,
    @Json(name = "rating") val rating: String,
    @Json(name = "is_student") val isStudent: Boolean,
    @Json(name = "distance") var distance: Double?,
    @Json(name = "address") val address: Address,
    @Json(name = "disciplines") val disciplines: List<Int>,
    @Json(name = "photos") val photos: List<Photo>,
    @Json(name = "work_hours") val workHours: WorkHours?,
    @Json(name = "dont_check_location") val dontCheckLocation: Boolean,
    @Json(name = "about_us") val aboutUs: AboutUs?,
    @Json(name = "social_networks") val socialNetworks: SocialNetworks?,
    @Json(name = "website") val website: String?,
    @Json(name = "phones") val phones: List<String>?,
    @Json(name = "notification_message") val notificationMessage: String?,
    var isFavourites: Boolean = false
)
