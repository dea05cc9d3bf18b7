/*
 * Converts an asset's sys metadata between JSON and MetaSys. The four known keys are matched by
 * index. id and type are required strings, and a null or absent value for either aborts the read.
 * createdAt and updatedAt are optional and are parsed by whatever Date adapter the supplied Moshi
 * has registered. One String adapter serves both id and type, and one Date adapter serves both
 * timestamps.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ContentfulSimpleAsset_MetaSysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulSimpleAsset.MetaSys>() {
    /**
     * Indexes are 0 id, 1 type, 2 createdAt and 3 updatedAt, matching the branches in fromJson;
     * reordering these names shifts the indexes those branches rely on.
     */
    private val options: Options = Options.of(
        "id",
        "type",
        "createdAt",
        "updatedAt"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")
    /**
     * Moshi ships no adapter for java.util.Date, so the Moshi passed in needs one registered for
     * this lookup to succeed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): ContentfulSimpleAsset.MetaSys {
        var id: String? = null
        var type: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                2 -> createdAt = nullableDateAdapter.fromJson(reader)
                3 -> updatedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id check runs before the type check, so an object lacking both reports id as the
        // missing property.
        return ContentfulSimpleAsset.MetaSys(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentfulSimpleAsset.MetaSys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulSimpleAsset.MetaSys)"
}
