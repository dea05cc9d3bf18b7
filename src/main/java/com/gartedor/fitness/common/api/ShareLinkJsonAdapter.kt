/*
 * Converts `ShareLink` to and from JSON objects in which all three string fields are required.
 * Reading matches each key against a fixed option list, keeps the values in nullable locals and
 * builds the object only after the closing brace. An explicit JSON null throws `unexpectedNull` at
 * once. A key that never appears throws `missingProperty` at the end. Unknown keys are skipped.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareLink>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "token", "shareUrl")

    /**
     * One String adapter serves all three fields; the "name" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 31 matches the length of the fixed label.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ShareLink)") }

    override fun fromJson(reader: JsonReader): ShareLink {
        var name: String? = null
        var token: String? = null
        var shareUrl: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options` (0 name, 1 token, 2 shareUrl), or
            // -1 for any other key.
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                1 -> token =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader,
                    )
                2 -> shareUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shareUrl",
                        "shareUrl",
                        reader,
                    )
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next loop
                    // iteration would read them as the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing field is reported only here, after the whole object has been read.
        return ShareLink(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareLink?) {
        // Only non-null values can be written; callers need `nullSafe()` to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.endObject()
    }
}
