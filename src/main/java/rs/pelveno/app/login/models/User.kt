package rs.pelveno.app.login.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import z7.j_2

/**
 * Parcelable so a User can be passed in an Intent or Bundle; nullable fields may be absent in the
 * stored JSON.
 */
@Parcelize
data class User (
    @j_2(name = "id_member")
    val idMember : Int,

    @j_2(name = "jwt_token")
    val jwtToken : String?,

    @j_2(name = "is_first_time")
    var isFirstTime : Boolean?,

    @j_2(name = "member")
    val member : Member): Parcelable
