/*
 * OkHttp interceptor that sets a User-Agent header, built from the given version name, on every
 * request passing through it.
 */
package com.gartedor.fitness.common.api

import okhttp3.Interceptor
import okhttp3.Response

class AppUserAgentHeader(versionName: String) : Interceptor {

    private val versionNameValue = "FitAppAndroid/$versionName"

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing User-Agent value rather than adding a second one.
        val request = chain.request().newBuilder()
            .header("User-Agent",  versionNameValue)
            .build()

        return chain.proceed(request)
    }
}
