/*
 * Builds a Ktor HTTP client on the OkHttp engine, with OkHttp set to follow redirects.
 */
package com.gartedor.fitness.data.product.di

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

object ApiModule {
    fun provideHttpClient(): HttpClient = HttpClient(OkHttp) {
        engine {
            config {
                followRedirects(true)
            }
        }
    }
}
