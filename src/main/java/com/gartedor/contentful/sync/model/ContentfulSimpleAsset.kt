/*
 * Models an asset as required sys metadata plus optional fields; Moshi-generated adapters map both
 * from JSON.
 */
package com.gartedor.contentful.sync.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulSimpleAsset(
    @Json(name = "sys") val sys: MetaSys,
    @Json(name = "fields") @JvmField val details: Fields?
) {
    /**
     * Reads the required sys.id, so it is never null.
     */
    val id: String
        get() = sys.id

    @JsonClass(generateAdapter = true)
    data class MetaSys(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "createdAt") override val createdAt: Date?,
        @Json(name = "updatedAt") override val updatedAt: Date?
    ) : ContentfulMetaSys

    @JsonClass(generateAdapter = true)
    data class Fields(
        @Json(name = "title") val title: ContentfulLocalisedField<String>?,
        @Json(name = "file") val file: ContentfulLocalisedField<FileMeta>?
    ) : ContentfulSyncable {
        @JsonClass(generateAdapter = true)
        data class FileMeta(
            @Json(name = "url") val schemeLessUrl: String?,
            @Json(name = "contentType") val contentType: String
        )

        /**
         * Prefixes https: to the stored scheme-less URL; it is null if file, its en-US value or
         * the URL is null.
         */
        val url: String?
            get() = file?.enUs?.schemeLessUrl?.let { "https:" + file.enUs.schemeLessUrl }
    }
}
