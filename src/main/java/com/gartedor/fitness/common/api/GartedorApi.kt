/*
 * Creates Retrofit service proxies for the sharing and consent APIs. Each call builds a new
 * Retrofit instance and HTTP client from the current environment's endpoint, and nothing is cached
 * here.
 */
package com.gartedor.fitness.common.api

object GartedorApi {
    fun sharingApiService(): SharingApiService =
        AppNetworking
            .createRetrofit(baseUrl = AppConfiguration.gartedorApiEndpoint)
            .create(SharingApiService::class.java)

    fun consentApiService(): com.gartedor.fitness.common.api.consent.ConsentServiceApiService =
        AppNetworking
            .createRetrofit(baseUrl = AppConfiguration.gartedorConsentProxyEndpoint)
            .create(com.gartedor.fitness.common.api.consent.ConsentServiceApiService::class.java)
}
