/*
 * Reads and writes a ContentfulWorkoutFormat as a JSON object with "title" and "slug" keys, both
 * of which must be present and non-null. A single localised-string adapter, taken from the Moshi
 * instance at construction, handles both fields. fromJson accepts the keys in any order and checks
 * that each is present only after the object is closed. toJson always writes them in a fixed
 * order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulWorkoutFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulWorkoutFormat>() {
    /**
     * The order of the names fixes the indices that selectName returns: 0 for "title", 1 for
     * "slug", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "slug")

    /**
     * Both fields share this adapter because they have the same type. The "title" argument only
     * names the field in Moshi's error messages.
     */
    private val contentfulLocalisedFieldOfStringAdapter:
            JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter<ContentfulLocalisedField<String>>(
        Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(),
        "title")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentfulWorkoutFormat)"
    }

    override fun fromJson(reader: JsonReader): ContentfulWorkoutFormat {
        reader.beginObject()
        var title: ContentfulLocalisedField<String>? = null
        var slug: ContentfulLocalisedField<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so extra fields in
                    // the entry do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, which is a different error from an absent
                    // key, checked after endObject.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"title":{...}} alone is read fully and then fails here on the missing
        // slug.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (slug == null) {
            throw Util.missingProperty("slug", "slug", reader)
        }
        return ContentfulWorkoutFormat(title!!, slug!!)
    }

    override fun toJson(writer: JsonWriter, contentfulWorkoutFormat: ContentfulWorkoutFormat?) {
        // Nulls are rejected here; the adapter has to be wrapped with nullSafe() to write one.
        if (contentfulWorkoutFormat == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulWorkoutFormat.title)
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulWorkoutFormat.slug)
        writer.endObject()
    }
}
