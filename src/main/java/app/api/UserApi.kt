/*
 * Its one GET takes no parameters and emits the User once through an RxJava Single, or an error.
 */
package app.api

import io.reactivex.Single

import retrofit2.http.GET

import rs.pelveno.app.login.models.User

/**
 * Retrofit endpoint for the current user (the user of the bearer token), as LoginApi.getUser.
 */
interface UserApi {
    @GET("api/v3/auth/user")
    fun getUser(): Single<User>
}
