package rs.pelveno.app.checkin.models

import z7.j_2

/**
 * All fields are non-nullable, unlike the nullable member field that holds this in
 * CheckInResponse.
 */
data class Member(
@j_2(name = "balance")
val balance: Int,
@j_2(name = "dob")
val dob: String,
@j_2(name = "expire_date")
val expireDate: String,
@j_2(name = "first_name")
val firstName: String,
@j_2(name = "image_file_name")
val imageFileName: String,
@j_2(name = "is_vip")
val isVip: Boolean,
@j_2(name = "last_name")
val lastName: String
)
