/*
 * Reads and writes ContentfulWorkoutType as a JSON object with title and slug keys, using one
 * Moshi adapter for both localised fields. fromJson keeps each field in a nullable local and skips
 * unknown keys. It builds the object only after the whole JSON object is consumed. toJson writes
 * the same two keys in a fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ContentfulWorkoutTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulWorkoutType>() {

    /**
     * The when in fromJson relies on these indices: selectName gives 0 for title, 1 for slug and
     * -1 for any other name.
     */
    private val options = JsonReader.Options.of("title", "slug")

    /**
     * One adapter serves both fields because they share the same parameterized type; "title" is
     * only the field name Moshi puts in error messages.
     */
    private val contentfulLocalisedFieldOfStringAdapter =
        moshi.adapter<ContentfulLocalisedField<String>>(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): ContentfulWorkoutType {
        var title: ContentfulLocalisedField<String>? = null
        var slug: ContentfulLocalisedField<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that never appears is
                // caught after endObject; if a key repeats, the last value wins.
                0 -> title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulWorkoutType(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ContentfulWorkoutType?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.title)
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulWorkoutType)"
}
