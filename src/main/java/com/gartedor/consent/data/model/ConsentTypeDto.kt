/*
 * Consent kinds, each tied to the same lowercase wire string.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json

public enum class ConsentTypeDto(public val `value`: String) {
  @Json(name = "email") EMAIL("email"),
  @Json(name = "loyalty") LOYALTY("loyalty");
}
