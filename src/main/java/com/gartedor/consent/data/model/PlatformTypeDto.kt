/*
 * Platforms, read and written under their spaced wire names.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json

public enum class PlatformTypeDto {
  @Json(name = "train app android") TRAIN,
  @Json(name = "shop app android") SHOP;
}
