/*
 * Declares the Retrofit GET endpoint that fetches the remote config JSON.
 */
package com.gartedor.fitness.common.api.remoteconfig

import retrofit2.Response
import retrofit2.http.GET

interface RemoteConfigApiService {
    @GET("appversion.json")
    suspend fun remoteConfig(): Response<RemoteConfig>
}
