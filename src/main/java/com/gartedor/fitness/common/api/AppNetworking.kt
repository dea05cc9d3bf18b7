/*
 * Builds the OkHttp clients and Retrofit instances for the app's APIs. Each createRetrofit call
 * builds a fresh client with Moshi conversion and the user-agent interceptor. createHttpClient
 * sets fixed timeouts, adds the caller's interceptors and an optional cache, and finally adds the
 * stub-server interceptor when one is set.
 */
package com.gartedor.fitness.common.api

import json2.MoshiFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

object AppNetworking {

    private val proxyClient: Proxy? get() = null

    fun createHttpClient(
        cache: Cache?,
        interceptors: List<Interceptor>?
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                proxyClient?.let { proxy(it) }

                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(30L, TimeUnit.SECONDS)
                writeTimeout(30L, TimeUnit.SECONDS)

                // Caller interceptors keep their list order, and OkHttp runs application
                // interceptors in the order they were added.
                interceptors?.forEach { interceptor ->
                    this.interceptors().add(interceptor)
                }

                cache?.let { this.cache(it) }

                // Added last, so it sees each request after the caller's interceptors, such as the
                // user-agent header, have run.
                StubServerSetting.interceptor?.let { addInterceptor(it) }
            }
            .build()
    }

    fun createRetrofit(
        baseUrl: String,
        cache: Cache? = null,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiFactory.createMoshi()))
            .client(
                createHttpClient(cache, listOf(AppUserAgentHeader("2.54.0")))
            )
            .build()
    }
}
