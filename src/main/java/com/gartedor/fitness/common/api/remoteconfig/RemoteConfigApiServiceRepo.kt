/*
 * Fulfils RemoteConfigServiceRepo by running the Retrofit remote config call through e.c0 with
 * ApiCallHandler.
 */
package com.gartedor.fitness.common.api.remoteconfig

import app.core.data.network.api.ApiCallHandler
import app.core.data.network.api.ApiClient
import app.core.data.network.api.ApiHosts
import app.core.data.network.api.ApiResult
import g.i.a.f.c.q.e

class RemoteConfigApiServiceRepo : RemoteConfigServiceRepo {
    /**
     * Created once per repo instance and bound to the ApiHosts.remoteConfig host.
     */
    private val remoteConfigApiService = ApiClient.retrofit(ApiHosts.remoteConfig).create(RemoteConfigApiService::class.java)

    // Wraps the raw service response into an ApiResult.
    override suspend fun remoteConfig(): ApiResult<RemoteConfig> =
        e.c0({ remoteConfigApiService.remoteConfig() }, ApiCallHandler)
}
