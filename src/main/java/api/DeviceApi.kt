/*
 * One POST that sends the request model as its body and emits the response model once through an
 * RxJava Single, or an error.
 */
package api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import rs.pelveno.app.core.models.RegisterDeviceRequestModel
import rs.pelveno.app.core.models.RegisterDeviceResponseModel

/**
 * Retrofit endpoint that registers this device for the signed-in member.
 */
interface DeviceApi {
    @POST("api/v3/devices/register")
    fun registerDevice(@Body request: RegisterDeviceRequestModel): Single<RegisterDeviceResponseModel>
}
