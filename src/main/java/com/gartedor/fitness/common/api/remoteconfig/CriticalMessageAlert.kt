/*
 * Pairs an Alert with androidOlderThan, the app version threshold below which
 * RemoteConfig.getAlert selects it.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CriticalMessageAlert(
    @field:Json(name = "androidOlderThan") val androidOlderThan: Int,
    @field:Json(name = "alert") val alert: Alert
)
