/*
 * Reads and writes an asset's fields object, which holds an optional localised title and an
 * optional localised file entry. Both values go through ContentfulLocalisedField adapters, one
 * parameterised with String and one with FileMeta. Both are obtained from Moshi once per instance,
 * and the FileMeta one uses whatever adapter Moshi resolves for that type. No key is required: an
 * empty object yields Fields with both values null.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentfulSimpleAsset_FieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulSimpleAsset.Fields>() {
    private val options: Options = Options.of("title", "file")
    /**
     * Types.newParameterizedType keeps the type argument, so Moshi looks up an adapter for
     * ContentfulLocalisedField<String> rather than for the raw class.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(), "title"
        )
    private val nullableContentfulLocalisedFieldOfFileMetaAdapter:
            JsonAdapter<ContentfulLocalisedField<ContentfulSimpleAsset.Fields.FileMeta>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                ContentfulSimpleAsset.Fields.FileMeta::class.java
            ), emptySet(), "file"
        )

    override fun fromJson(reader: JsonReader): ContentfulSimpleAsset.Fields {
        var title: ContentfulLocalisedField<String>? = null
        var file: ContentfulLocalisedField<ContentfulSimpleAsset.Fields.FileMeta>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins, because each match simply
                // reassigns the local variable.
                0 -> title = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                1 -> file = nullableContentfulLocalisedFieldOfFileMetaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulSimpleAsset.Fields(
            title = title,
            file = file
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentfulSimpleAsset.Fields?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when a value is null; whether that null reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.title)
        writer.name("file")
        nullableContentfulLocalisedFieldOfFileMetaAdapter.toJson(writer, value_.file)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulSimpleAsset.Fields)"
}
