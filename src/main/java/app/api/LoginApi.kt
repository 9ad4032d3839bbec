/*
 * Two POSTs send a request model as the body, and a GET takes no arguments. Each emits once
 * through an RxJava Single, or errors.
 */
package app.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import rs.pelveno.app.login.models.GoogeLoginRequestModel
import rs.pelveno.app.login.models.LoginRequestModel
import rs.pelveno.app.login.models.User

/**
 * Retrofit endpoints for signing in. Each answers with the signed-in User, whose jwt_token the
 * app keeps for the Authorization header. The one LoginApi (LoginActivity and LoginPresenter).
 */
interface LoginApi {
    /**
     * The request carries the password Base64-encoded.
     */
    @POST("api/v3/auth/login")
    fun login(@Body request: LoginRequestModel): Single<User>

    /**
     * The user of the bearer token sent with the request.
     */
    @GET("api/v3/auth/user")
    fun getUser(): Single<User>

    /**
     * Gives the same User result as login, from its own request model.
     */
    @POST("api/v3/auth/google-login")
    fun googleLogin(@Body request: GoogeLoginRequestModel): Single<User>
}
