/*
 * Holds a member's profile, contact, address and account fields, mapped to snake_case JSON keys
 * through Moshi's @Json names and made Parcelable so one instance can travel between Android
 * components in a Bundle or Intent. Only uuid, email, firstName and lastName are non-null; every
 * other field accepts a missing value. Most profile and address fields are var, so a caller can
 * edit a member in place, while card, token, uuid, balance, expireDate and referral stay
 * read-only.
 */
package rs.pelveno.app.login.models

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Member(
    @Json(name = "card")
    val card: String?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "avatar")
    var avatar: String?,
    @Json(name = "balance")
    val balance: Int?,
    @Json(name = "dob")
    var dob: String?,
    @Json(name = "email")
    var email: String,
    @Json(name = "expire_date")
    val expireDate: String?,
    @Json(name = "first_name")
    var firstName: String,
    @Json(name = "last_name")
    var lastName: String,
    @Json(name = "remaining")
    var remaining: Int?,
    @Json(name = "phone_number")
    var phoneNumber: String?,
    @Json(name = "phone_number_main")
    var phoneNumberMain: String?,
    @Json(name = "country_prefix")
    var countryPrefix: String?,
    @Json(name = "country_iso2")
    var countryIso: String?,
    @Json(name = "referral")
    val referral: String?,
    @Json(name = "is_mobile_valid")
    var isMobileValid: Boolean?,

    @Json(name= "street")
    var street: String?,
    @Json(name= "postcode")
    var postcode: String?,
    @Json(name= "number")
    var number: String?,
    @Json(name= "city")
    var city: Int?,
): Parcelable
