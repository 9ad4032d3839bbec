/*
 * Builds a fresh Retrofit client on each fetch call, using the shared base URL, Moshi mapping and
 * an IO-scheduler Rx adapter. It then sends refreshToken with the stored token as a Bearer header
 * and returns the raw execute() result as Any?.
 */
package app.network

import api.ApiService

import io.reactivex.schedulers.Schedulers

import json.JsonMapper

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NewTokenRequest(private val token: String){
    fun fetch(): Any? {
        val builder = Retrofit.Builder()
        builder.baseUrl(ApiClientProvider.provideBaseUrl())
        builder.addConverterFactory(MoshiConverterFactory.create(JsonMapper.create()))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))

        // execute() runs in the calling thread, so the IO scheduler set above does not move this
        // request.
        return builder
            .build()
            .create(ApiService::class.java)
            .refreshToken("Bearer $token", "134")
            .execute()
    }
}
