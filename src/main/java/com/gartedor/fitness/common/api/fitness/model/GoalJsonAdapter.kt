/*
 * Converts Goal to and from a JSON object whose four keys, id, title, image and slug, are all
 * required. fromJson gathers values into nullable locals, skips unknown keys, and fails on any
 * missing one before calling the constructor. toJson writes the four keys back in the same order.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL

@Suppress("unused")
internal class GoalJsonAdapter(moshi: Moshi) : JsonAdapter<Goal>() {
    /**
     * Indices 0 to 3 in fromJson follow this order.
     */
    private val options = JsonReader.Options.of("id", "title", "image", "slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The property is named imageUrl but its key is image, so the error calls below pass both
     * names. Moshi has no built-in URL adapter, so the supplied Moshi must provide one.
     */
    private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): Goal {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var imageUrl: URL? = null
        var slug: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null fails at once, naming both property and key; {"id":null}
                    // fails here rather than after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    imageUrl = urlAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image", reader)
                    }
                }
                3 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after endObject and checked in declaration order, so an
        // object missing both title and slug reports title.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image", reader)
        }
        if (slug == null) {
            throw Util.missingProperty("slug", "slug", reader)
        }
        return Goal(id, title, imageUrl, slug)
    }

    override fun toJson(writer: JsonWriter, value: Goal?) {
        // Null input is refused; nullable Goals must be written through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        urlAdapter.toJson(writer, value.imageUrl)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length: 21 prefix characters, 4 for the name and one parenthesis.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Goal").append(')')
        }
    }
}
