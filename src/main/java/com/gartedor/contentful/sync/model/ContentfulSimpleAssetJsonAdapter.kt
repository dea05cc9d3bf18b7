/*
 * Converts between an asset's JSON object and ContentfulSimpleAsset, mapping the key "sys" to the
 * sys property and the key "fields" to the details property. Nested values go through the MetaSys
 * and Fields adapters from the supplied Moshi, which are looked up once at construction and reused
 * on every call. Reading requires "sys" but accepts a missing or null "fields". Writing names both
 * keys, sys first and then fields.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulSimpleAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulSimpleAsset>() {
    /**
     * Order matters here: selectName returns 0 for "sys" and 1 for "fields", and those are the
     * indexes the when branches in fromJson test.
     */
    private val options: Options = Options.of("sys", "fields")
    private val metaSysAdapter: JsonAdapter<ContentfulSimpleAsset.MetaSys> =
        moshi.adapter(ContentfulSimpleAsset.MetaSys::class.java, emptySet(), "sys")
    private val nullableFieldsAdapter: JsonAdapter<ContentfulSimpleAsset.Fields?> =
        moshi.adapter(ContentfulSimpleAsset.Fields::class.java, emptySet(), "details")

    override fun fromJson(reader: JsonReader): ContentfulSimpleAsset {
        var sys: ContentfulSimpleAsset.MetaSys? = null
        var details: ContentfulSimpleAsset.Fields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sys = metaSysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
                1 -> details = nullableFieldsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its whole value, so extra
                    // properties in the payload never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulSimpleAsset(
            sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentfulSimpleAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sys")
        metaSysAdapter.toJson(writer, value_.sys)
        writer.name("fields")
        nullableFieldsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulSimpleAsset)"
}
