/*
 * Holds an optional en-US value, which is null when the key is absent or null.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulNullableLocalisedField<out T>(
    @Json(name = "en-US") val enUs: T? = null
) {
    val value: T?
        get() = enUs
}
