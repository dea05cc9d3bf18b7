/*
 * Converts a ContentfulEquipment to and from a JSON object with the keys name and slug using
 * Moshi. Both keys share one adapter for ContentfulLocalisedField<String>. Reading collects the
 * values in locals while it walks the object and builds the model only after the object closes.
 * Both fields are required and cannot be null, and writing emits them in a fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * A [JsonAdapter] for [ContentfulEquipment].
 */
class ContentfulEquipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulEquipment>() {

    /**
     * The position of each key is the index that selectName returns: 0 is name, 1 is slug, and -1
     * is any other key.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("name", "slug")

    /**
     * This single adapter decodes and encodes both name and slug.
     */
    @JvmField
    val contentfulLocalisedFieldOfStringAdapter:
            JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ), emptySet<Annotation>(),
            "name"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulEquipment)"

    /**
     * Key order does not matter and a repeated key keeps its last value; an object with only a
     * slug throws missingProperty for name.
     */
    override fun fromJson(reader: JsonReader): ContentfulEquipment {
        reader.beginObject()
        var name: ContentfulLocalisedField<String>? = null
        var slug: ContentfulLocalisedField<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value throws unexpectedNull right away, while a missing key
                // fails only after the loop.
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value are both skipped so that the next hasNext call starts
                    // at a key.
                    reader.skipValue()
                }
            }
        }
        // Validation waits until the object has fully closed.
        reader.endObject()
        return ContentfulEquipment(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
        )
    }

    /**
     * Writes name, then slug, with no other keys.
     */
    override fun toJson(writer: JsonWriter, value_: ContentfulEquipment?) {
        // Null input is refused; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
