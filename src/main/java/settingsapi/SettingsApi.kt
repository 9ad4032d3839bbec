/*
 * Retrofit declarations of two GET calls that return RxJava Singles: the settings object, and the
 * kill-switch response for an os query parameter.
 */
package settingsapi

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import rs.pelveno.app.main.models.KillSwitchResponseModel
import rs.pelveno.app.main.models.Settings

/**
 * Retrofit endpoints for the app settings: terms and privacy documents, minimum versions.
 */
interface SettingsApi {
    /**
     * Paths are relative, so they resolve against the Retrofit base URL.
     */
    @GET("api/v3/settings")
    fun getSettings(): Single<Settings>

    /**
     * The minimum version for the given os ("android").
     */
    @GET("api/v3/min-versions")
    fun getKillSwitch(@Query("os") os: String): Single<KillSwitchResponseModel>
}
