/*
 * Both calls post one form field, email or card_number, and share ResetPwModelResponse, so one
 * handler can serve both. Each emits once through an RxJava Single.
 */
package api

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

/**
 * Retrofit endpoints that ask for a password reset, by email or by membership card number.
 */
interface ResetPasswordApi {
    @FormUrlEncoded
    @POST("api/v3/auth/password/reset")
    fun requestReset(@Field("email") email: String): Single<ResetPwModelResponse>

    /**
     * The answer names the (masked) email and phone the reset went to.
     */
    @FormUrlEncoded
    @POST("api/v3/auth/password/reset-card")
    fun requestResetByCard(@Field("card_number") cardNumber: String): Single<ResetPwModelResponse>
}
