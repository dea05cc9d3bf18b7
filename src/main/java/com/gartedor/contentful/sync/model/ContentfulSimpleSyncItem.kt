/*
 * Holds one entry from a sync response: typed sys metadata plus the raw fields map, keyed by field
 * name, whose per-field values stay untyped.
 */
package com.gartedor.contentful.sync.model

import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentfulSimpleSyncItem(
    @Json(name = "sys") val sys: EntryMetaSys,
    @JvmField @Json(name = "fields") val fields: Map<String, Any?>
) {
    /**
     * Returns the first value in the field's inner map when that value is a String, e.g.
     * fields["title"] = {"en-US": "Hi"} gives "Hi". A missing field, a non-map value, an empty map
     * or a non-string first value all give null.
     */
    fun fieldStringValue(field: String): String? {
        val value = fields[field]
        val firstLan = if (value is Map<*, *>) value else null
        return firstLan?.values?.let { values ->
            val x = values.firstOrNull()
            if (x is String) x else null
        }
    }

    val contentType: String get() = sys.contentTypeLink.sys.id
    val id: String get() = sys.id

    @JsonClass(generateAdapter = true)
    data class EntryMetaSys(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "createdAt") override val createdAt: Date,
        @Json(name = "updatedAt") override val updatedAt: Date,
        @Json(name = "contentType") val contentTypeLink: ContentfulSyncResultJsonAdapter.EntryMetaContentType
    ) : ContentfulMetaSys
}
