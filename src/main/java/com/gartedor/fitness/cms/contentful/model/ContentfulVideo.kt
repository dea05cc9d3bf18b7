/*
 * Models a video entry whose localised URL fields Moshi fills, and resolves the entry to its
 * videoUrl value.
 */
package com.gartedor.fitness.cms.contentful.model

import app.core.cms.cache.ContentfulRealmReader as ContentfulContentMapDataStore
import app.core.cms.store.ContentfulMappable as ContentfulResolvable
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulVideo(
    @Json(name = "videoUrl")
    val videoUrl: ContentfulLocalisedField<String>,
    @Json(name = "portraitVideoUrl")
    val portraitVideoUrl: ContentfulLocalisedField<String>?,
    @Json(name = "landscapeVideoUrl")
    val landscapeVideoUrl: ContentfulLocalisedField<String>?
) : ContentfulResolvable<String> {

    /**
     * Two content type names, video and externalVideo, are defined for this one model.
     */
    companion object {
        const val contentTypeCms = "video"
        const val contentTypeExternal = "externalVideo"
    }

    /**
     * Ignores both id and store and never consults the portrait or landscape URLs.
     */
    override fun resolve(id: String, store: ContentfulContentMapDataStore): String = videoUrl.value
}
