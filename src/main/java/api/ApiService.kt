/*
 * Both headers are arguments of each call, and nothing is sent until the returned Call is
 * executed, which yields a TokenModel.
 */
package api

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import rs.pelveno.app.core.models.TokenModel

/**
 * Retrofit endpoint that trades the old token for a new one; run synchronously by NewTokenRequest.
 */
interface ApiService {
    @POST("api/v3/auth/refresh-token")
    fun refreshToken(@Header("Authorization") bearer: String, @Header("X-Country") country: String): Call<TokenModel>
}
