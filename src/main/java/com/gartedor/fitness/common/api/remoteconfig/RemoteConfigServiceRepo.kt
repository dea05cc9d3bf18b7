/*
 * Abstracts where the remote config comes from and returns it wrapped in ApiResult.
 */
package com.gartedor.fitness.common.api.remoteconfig

import app.core.data.network.api.ApiResult

interface RemoteConfigServiceRepo {
    suspend fun remoteConfig(): ApiResult<RemoteConfig>
}
