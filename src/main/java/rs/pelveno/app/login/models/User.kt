/*
 * Maps the login response's snake_case JSON keys onto a parcelable user record that can be passed
 * between screens.
 */
package rs.pelveno.app.login.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class User (
    @Json(name = "id_member")
    val idMember : Int,

    @Json(name = "jwt_token")
    val jwtToken : String?,

    @Json(name = "is_first_time")
    var isFirstTime : Boolean?,

    @Json(name = "member")
    val member : Member): Parcelable
