/*
 * Builds one Moshi with KotlinJsonAdapterFactory when the object loads, and all four accessors
 * return that same instance, so every caller shares its adapters.
 */
package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's one Moshi, with Kotlin support, so the models' @Json names map both in the stored
 * preferences and in the Retrofit converter.
 */
object JsonMapper {
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun instance(): Moshi = moshi

    @JvmStatic
    fun get(): Moshi = moshi

    @JvmStatic
    fun getInstance(): Moshi = moshi

    @JvmStatic
    fun create(): Moshi = moshi
}
