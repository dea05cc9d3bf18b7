/*
 * Holds one required value read from the en-US key of a localised JSON object; value returns it.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulLocalisedField<out T>(
    @Json(name = "en-US") val enUs: T
) {
    val value: T
        get() = enUs
}
