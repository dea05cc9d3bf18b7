/*
 * Alert button kinds, read from the JSON strings update, refresh and none.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.Json

enum class CriticalMessageButtonType {
  @Json(name = "update")
  UPDATE,

  @Json(name = "refresh")
  REFRESH,

  @Json(name = "none")
  NONE
}
