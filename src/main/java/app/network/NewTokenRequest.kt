package app.network

import api.ApiService

import ed.a0_2

import fd.g_2

import gd.a_2

import json.JsonMapper

/**
 * Each fetch builds a new client and calls refreshToken with the token given at construction.
 */
class NewTokenRequest(private val token: String){
    fun fetch(): Any? {
        val builder = a0_2.b_2()
        builder.a()
        val jsonMapper = JsonMapper.create()
        val gsonConverterFactory = a_2(jsonMapper)
        builder.d.add(gsonConverterFactory)
        // If c9.a_2.a is null, this throws NullPointerException before any request is built.
        builder.e.add(g_2(c9.a_2.a ?: throw NullPointerException("scheduler == null")))

        // The token is sent with the "Bearer " prefix as the first refreshToken argument.
        return builder
            .b()
            .b(ApiService::class.java)
            .refreshToken("Bearer $token", "134")
            .a()
    }
}
