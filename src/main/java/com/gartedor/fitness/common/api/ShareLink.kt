/*
 * Holds a share link with a name, an access token and a share URL.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareLink(
  @field:Json(name="name") val name: String,
  @field:Json(name="token") val token: String,
  @field:Json(name="shareUrl") val shareUrl: String,
)
