/*
 * Maps the mutable environment setting to the endpoints the networking layer uses. Each getter
 * re-reads the environment on every access.
 */
package com.gartedor.fitness.common.api

import app.auth2.AppEnvironment

object AppConfiguration {

    /**
     * Defaults to Production. Set it before creating services, because each Retrofit instance
     * keeps its base URL from when it was built.
     */
    var environment: AppEnvironment = AppEnvironment.Production

    val gartedorApiEndpoint: String
        get() = when(environment) {
            AppEnvironment.Staging -> "https://api.staging.fitapp.example/"
            AppEnvironment.Production -> "https://api.fitapp.example/"
        }

    val gartedorConsentProxyEndpoint: String
        get() = when(environment) {
            AppEnvironment.Staging -> "https://consent.proxy.staging.fitapp.example"
            AppEnvironment.Production -> "https://consent.proxy.fitapp.example"
        }

    /**
     * Unlike the two getters above, these values are not URLs.
     */
    val mongoApiEndpoint: String
        get() = when(environment) {
            AppEnvironment.Staging -> "STAGING_MONGO_APP_ID"
            AppEnvironment.Production -> "PRODUCTION_MONGO_APP_ID"
        }
}
