/*
 * Moshi model of a checked-in member; every field is non-null and the dates stay as the raw
 * strings received.
 */
package rs.pelveno.app.checkin.models

import com.squareup.moshi.Json

data class Member(
@Json(name = "balance")
val balance: Int,
@Json(name = "dob")
val dob: String,
@Json(name = "expire_date")
val expireDate: String,
@Json(name = "first_name")
val firstName: String,
@Json(name = "image_file_name")
val imageFileName: String,
@Json(name = "is_vip")
val isVip: Boolean,
@Json(name = "last_name")
val lastName: String
)
