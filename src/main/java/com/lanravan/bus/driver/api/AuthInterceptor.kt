/*
 * Adds an "Authorization: Bearer" header carrying the token fixed at construction to every request
 * that passes through this OkHttp chain.
 */
package com.lanravan.bus.driver.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val accessToken: String
) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $accessToken")
            .build()
        return chain.proceed(newRequest)
    }
}
