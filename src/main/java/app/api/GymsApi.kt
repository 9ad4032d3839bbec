/*
 * Three GET calls; only getGym takes an argument, which is filled into the path as the slug. Each
 * result arrives once through an RxJava Single, so subscribers get a value or an error.
 */
package app.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

import rs.pelveno.app.entities.models.Disciplines
import rs.pelveno.app.entities.models.GymSingle
import rs.pelveno.app.entities.models.Gyms

/**
 * Retrofit endpoints for the gyms and their disciplines.
 */
interface GymsApi {
    @GET("api/v3/gyms")
    fun getGyms(): Single<Gyms>

    /**
     * One gym with its activities and comments, by its slug.
     */
    @GET("api/v3/gyms/{slug}")
    fun getGym(@Path("slug") slug: String): Single<GymSingle>

    @GET("api/v3/disciplines")
    fun getDisciplines(): Single<Disciplines>
}
