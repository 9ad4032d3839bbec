package app.api

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rs.pelveno.app.checkin.models.CheckInResponse
import rs.pelveno.app.entities.models.Gyms

/**
 * Retrofit endpoints for checking in at a gym.
 */
interface CheckInApi {
    /**
     * The gyms near the given position.
     */
    @GET("api/v3/check-in/gyms")
    fun getGyms(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<Gyms>

    /**
     * token is the member's check-in token (decoded), entityUuid the gym's, deviceId the
     * registered device's.
     */
    @FormUrlEncoded
    @POST("api/v3/check-in")
    fun checkIn(
        @Field("token") token: String,
        @Field("entity_uuid") entityUuid: String,
        @Field("device_id") deviceId: String
    ): Single<CheckInResponse>
}
