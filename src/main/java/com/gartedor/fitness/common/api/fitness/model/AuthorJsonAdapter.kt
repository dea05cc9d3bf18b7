/*
 * Turns a JSON object into an Author and writes one back, with all six fields required and
 * non-null. It keeps one adapter per value type: strings, URLs and the role enum. Both reading and
 * writing use the same six JSON names. Reading takes the keys in any order into local variables
 * and builds the Author only after the object is closed. Writing always puts the keys out in a
 * fixed order.
 */
package com.gartedor.fitness.common.api.fitness.model

import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "shortName", "imageUrl", "heroUrl", "type")

    /**
     * Shared by id, name and shortName; the last argument only names the field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val urlAdapter: JsonAdapter<URL> =
        moshi.adapter(URL::class.java, emptySet(), "imageUrl")
    private val authorTypeAdapter: JsonAdapter<Author.AuthorType> =
        moshi.adapter(Author.AuthorType::class.java, emptySet(), "type")


    /**
     * Throws instead of returning a partial Author: an explicit null on a known key fails at once,
     * and a key that never appears fails after the object closes.
     */
    override fun fromJson(reader: JsonReader): Author {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        var imageUrl: URL? = null
        var heroUrl: URL? = null
        var type: Author.AuthorType? = null
        while (reader.hasNext()) {
            // Returns the index of a listed name, or -1 for any other key; a key that repeats
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                3 -> imageUrl = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                4 -> heroUrl = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroUrl", "heroUrl", reader)
                5 -> type = authorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Checked in field order, so when several keys are missing only the first, for example id
        // before name, is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (shortName == null) {
            throw Util.missingProperty("shortName", "shortName", reader)
        } else if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        } else if (heroUrl == null) {
            throw Util.missingProperty("heroUrl", "heroUrl", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }


        return Author(
            id = id,
            name = name,
            shortName = shortName,
            imageUrl = imageUrl,
            heroUrl = heroUrl,
            type = type
        )
    }

    /**
     * The initial capacity 28 is the length of "GeneratedJsonAdapter(Author)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }

    /**
     * A null Author throws; callers that need nulls must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Author?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("imageUrl")
        urlAdapter.toJson(writer, value_.imageUrl)
        writer.name("heroUrl")
        urlAdapter.toJson(writer, value_.heroUrl)
        writer.name("type")
        // The enum adapter writes the @Json name, so Athlete goes out as "athlete".
        authorTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
