/*
 * Holds a localised slug, version number and body for a Contentful entry, with Moshi reading the
 * JSON key html into the content property.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulSyncable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulVersionedDocument(
    @Json(name = "slug")
    val slug: ContentfulLocalisedField<String>,
    @Json(name = "version")
    val version: ContentfulLocalisedField<Int>,
    @Json(name = "html")
    val content: ContentfulLocalisedField<String>
) : ContentfulSyncable {

    /**
     * Exposes the content type name versionedDocument as a compile-time constant.
     */
    companion object {
        const val contentType = "versionedDocument"
    }
}
