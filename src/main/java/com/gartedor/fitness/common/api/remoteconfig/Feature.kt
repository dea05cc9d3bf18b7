/*
 * One feature entry: raw type string, minimum version and enabled flag.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    @field:Json(name = "type") val internalType: String,
    @field:Json(name = "androidMinVersion") val minVersion: Int,
    @field:Json(name = "enabled") val enabled: Boolean
) {
  /**
   * Parsed on every access; null for strings that no FeatureType value matches.
   */
  val type: FeatureType?
    get() = FeatureType.parse(internalType)
}
