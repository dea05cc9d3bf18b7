/*
 * Maps an asset's file entry between JSON and FileMeta, with the JSON key "url" feeding
 * schemeLessUrl and "contentType" feeding contentType. Both values come from Moshi's String
 * adapter, held twice with different nullability. The url may be absent or null, but contentType
 * must be present and non-null, so a payload lacking it fails the whole enclosing asset read.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulSimpleAsset_Fields_FileMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulSimpleAsset.Fields.FileMeta>() {
    private val options: Options = Options.of("url", "contentType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "schemeLessUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "contentType")

    override fun fromJson(reader: JsonReader): ContentfulSimpleAsset.Fields.FileMeta {
        var schemeLessUrl: String? = null
        var contentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> schemeLessUrl = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null here throws through Util.unexpectedNull, while an absent
                // key is caught after the loop by Util.missingProperty; either way the read ends
                // with an exception naming contentType.
                1 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentType",
                    "contentType",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulSimpleAsset.Fields.FileMeta(
            schemeLessUrl = schemeLessUrl,
            contentType = contentType ?: throw Util.missingProperty(
                "contentType",
                "contentType",
                reader
            )
        )
    }


    override fun toJson(writer: JsonWriter, value_: ContentfulSimpleAsset.Fields.FileMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property is written back under "url", so a round trip produces the key that fromJson
        // expects.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.schemeLessUrl)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulSimpleAsset.Fields.FileMeta)"
}
