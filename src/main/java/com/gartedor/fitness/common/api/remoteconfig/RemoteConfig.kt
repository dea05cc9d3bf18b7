/*
 * Top-level remote config holding alerts, features and collections, with lookups for an alert and
 * for a feature flag.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfig(
    @field:Json(name = "alerts") val alerts: List<CriticalMessageAlert>,
    @field:Json(name = "features") val features: List<Feature>,
    @field:Json(name = "collections") val collections: List<RemoteWorkoutCollection>
) {
  // First alert whose androidOlderThan is above the running app version.
  fun getAlert(currentAppVersion: Int): CriticalMessageAlert? =
      alerts.firstOrNull { currentAppVersion < it.androidOlderThan }

  /**
   * Compares against internalType, so only the first matching entry counts and a missing entry
   * means false; minVersion is not checked.
   */
  fun isFeatureEnable(type: FeatureType): Boolean =
      features.firstOrNull { type.value == it.internalType }?.enabled ?: false
}
