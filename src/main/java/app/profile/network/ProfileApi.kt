/*
 * Retrofit declarations of the profile, contact, country-code, city, password and SMS PIN
 * endpoints, each returning an RxJava Observable of the parsed response. Paths are relative to the
 * client's base URL, and path parameters are URL-encoded into the segments shown.
 */
package app.profile.network

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import rs.pelveno.app.core.models.UpdateResponseModel
import rs.pelveno.app.profile.models.ChangePasswordRequest
import rs.pelveno.app.profile.models.Cities
import rs.pelveno.app.profile.models.ContactModel
import rs.pelveno.app.profile.models.CountryCodes
import rs.pelveno.app.profile.models.ProfileUpdateModelRequest
import rs.pelveno.app.userValidation.models.UploadImageSuccess

interface ProfileApi {
    /**
     * Sends the given RequestBody unchanged as the POST body, carrying whatever content type the
     * caller gave it.
     */
    @POST("api/v3/dashboard/profile/update-avatar")
    fun uploadAvatar(@Body body: RequestBody): Observable<UploadImageSuccess>

    @GET("api/v3/contact")
    fun getContact(): Observable<ContactModel>

    @GET("api/v3/country-codes")
    fun getCountryCodes(): Observable<CountryCodes>

    /**
     * The PIN is the first segment and the phone number the second; a null phone number makes
     * Retrofit reject the call.
     */
    @GET("api/v3/sms/confirm-pin/{pin}/{phone_number}")
    fun verifyPin(@Path("pin") pin: String, @Path("phone_number") phoneNumber: String?): Observable<UpdateResponseModel>

    @GET("api/v3/cities")
    fun getCities(): Observable<Cities>

    @GET("api/v3/sms/get-pin/{phone_number}")
    fun requestPin(@Path("phone_number") phone: String?): Observable<UpdateResponseModel>

    @POST("api/v3/auth/password/update")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Observable<UpdateResponseModel>

    @POST("api/v3/dashboard/profile")
    fun updateProfile(@Body request: ProfileUpdateModelRequest): Observable<UpdateResponseModel>
}
