package com.gartedor.contentful.sync.model

import ok.Json
import ok.JsonClass

/**
 * Only the "en-US" key is mapped; the generated adapter skips any other locale keys.
 */
@JsonClass(generateAdapter = true)
internal data class ContentfulLocalisedField<out T>(
    @Json(name = "en-US") val enUs: T
) {
    val value: T
        get() = enUs
}
