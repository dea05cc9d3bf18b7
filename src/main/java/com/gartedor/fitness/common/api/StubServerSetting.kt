package com.gartedor.fitness.common.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The stub.server setting (a system property such as http://127.0.0.1:8089/): when it is set,
 * every call is sent to that server instead of the host its caller named; path and query stay.
 */
object StubServerSetting {
    /**
     * The server the setting names, or null when it is not set. Clients that are not built on
     * OkHttp (e.g. the search client's hosts) read it here.
     */
    val server: HttpUrl?
        get() = System.getProperty("stub.server")?.toHttpUrlOrNull()

    val interceptor: Interceptor?
        get() = server?.let { server ->
            Interceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
}
