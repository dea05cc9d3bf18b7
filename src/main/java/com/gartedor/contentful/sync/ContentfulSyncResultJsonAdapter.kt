/*
 * Turns one Contentful sync response page into added entries, added assets, the ids of deleted
 * entries and assets, the next-page URL and the next sync token. fromJson streams the top-level
 * object. For each element of "items", it first reads the nested sys metadata from a peeked copy
 * through the Meta adapter. Based on sys.type, it then reads the item with the entry or asset
 * adapter, or skips it and keeps only the id. The nested Meta, EntryMetaSys and
 * EntryMetaContentType classes model only that metadata, and their adapters are resolved from the
 * lazily built Moshi.
 */
package com.gartedor.contentful.sync

import android.net.Uri
import contentsync.ContentfulMoshiInitializer
import app.contentsync.ContentfulSyncResult
import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.model.EntryReference
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a Contentful sync response into added and deleted entries and assets.
 */
class ContentfulSyncResultJsonAdapter : JsonAdapter<ContentfulSyncResult>(
) {
    /**
     * Built from the initializer on first access, so this Moshi setup does not run until a
     * response is parsed.
     */
    private val moshi: Moshi by lazy(ContentfulMoshiInitializer())

    override fun fromJson(reader: JsonReader): ContentfulSyncResult = with(reader) {
        beginObject()
        // These adapters are looked up from the shared moshi on each parse rather than stored in
        // fields.
        val metaAdapter = moshi.adapter<Meta>(Meta::class.java, Util.NO_ANNOTATIONS, null)
        val entryAdapter = moshi.adapter<ContentfulSimpleSyncItem>(ContentfulSimpleSyncItem::class.java, Util.NO_ANNOTATIONS, null)
        val assetAdapter = moshi.adapter<ContentfulSimpleAsset>(ContentfulSimpleAsset::class.java, Util.NO_ANNOTATIONS, null)
        val baseItemsAdded = mutableListOf<ContentfulSimpleSyncItem>()
        val baseItemsDeleted = mutableListOf<String>()
        val assetsAdded = mutableListOf<ContentfulSimpleAsset>()
        val assetsDeleted = mutableListOf<String>()
        var nextSyncToken: String? = null
        var nextPageUrl: String? = null
        while (hasNext()) {
            // Top-level keys may come in any order, and unknown keys are skipped. For
            // "nextSyncUrl", only the sync_token query parameter is kept: a URL whose query is
            // sync_token=abc yields "abc", and one without that parameter yields null.
            when (nextName()) {
                "sys" -> {
                    skipValue()
                }

                "nextSyncUrl" -> nextSyncToken = Uri
                    .parse(nextString())
                    .getQueryParameter("sync_token")

                "nextPageUrl" -> nextPageUrl = nextString()

                "items" -> {
                    beginArray()
                    while (hasNext()) {
                        // Peek the item's meta first so the item itself is still unread.
                        val meta = metaAdapter.fromJson(peekJson()) ?: throw Util.missingProperty(
                            "meta",
                            "meta",
                            this
                        )
                        // Any type other than these four throws a missing-property error, so one
                        // unrecognised item fails the whole page.
                        when (meta.sys.type) {
                            "Entry"         -> {
                                // This read consumes the item from the real reader; a JSON null
                                // item is left out of the result.
                                when (val simpleSyncItem = entryAdapter.fromJson(this)) {
                                    null -> Unit
                                    else -> baseItemsAdded.add(simpleSyncItem)
                                }
                            }

                            "Asset"         -> {
                                when (val asset = assetAdapter.fromJson(this)) {
                                    null -> Unit
                                    else -> assetsAdded.add(asset)
                                }
                            }

                            "DeletedEntry"  -> {
                                // The deleted item's body is discarded; only the id already read
                                // from the peeked meta is recorded.
                                skipValue()
                                baseItemsDeleted.add(meta.sys.id)
                            }

                            "DeletedAsset"  -> {
                                skipValue()
                                assetsDeleted.add(meta.sys.id)
                            }

                            else            -> throw Util.missingProperty("meta", "meta", this)
                        }
                    }
                    endArray()
                }

                else -> skipValue()
            }
        }
        endObject()
        // Each list keeps the order items had in the response. nextPage stays null when the
        // response has no "nextPageUrl".
        ContentfulSyncResult(
            addedItems = baseItemsAdded,
            deletedItems = baseItemsDeleted,
            addedAssets = assetsAdded,
            deletedAssets = assetsDeleted,
            nextPage = nextPageUrl,
            syncToken = nextSyncToken,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentfulSyncResult?) {
        TODO("Not yet implemented")
    }

    /**
     * Read only ahead of each item to decide how that item is handled.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "sys") val sys: EntryMetaSys,
    )

    /**
     * id and type are required when reading; contentType may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class EntryMetaSys(
        val id: String,
        val type: String,
        @Json(name = "contentType") val contentTypeLink: EntryMetaContentType?,
    )

    @JsonClass(generateAdapter = true)
    data class EntryMetaContentType(val sys: EntryReference) {
        /** The linked content type, as ContentSyncer reads it. */
        val target: EntryReference get() = sys
    }
}
