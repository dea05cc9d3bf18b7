/*
 * Converts TaggedItem to and from a JSON object with id, tag, contentType and itemId keys. The
 * three required strings share one adapter, and contentType uses a nullable one. Reading therefore
 * fails on a missing or null required key but accepts contentType when it is absent or null.
 * toJson writes the four keys in declaration order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TaggedItemJsonAdapter(moshi: Moshi) : JsonAdapter<TaggedItem>() {

    /**
     * selectName returns 0 to 3 in this order, or -1 for any other key.
     */
    private val options = JsonReader.Options.of("id", "tag", "contentType", "itemId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Same String type as stringAdapter, but declared nullable, so a null result is kept rather
     * than rejected.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "contentType")

    override fun fromJson(reader: JsonReader): TaggedItem {
        var id: String? = null
        var tag: String? = null
        var contentType: String? = null
        var itemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tag",
                    "tag",
                    reader
                )
                // There is no null check here, so an explicit null and an absent key both leave
                // contentType null.
                2 -> contentType = nullableStringAdapter.fromJson(reader)
                3 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemId",
                    "itemId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, once the whole object is read; for example
        // {"id":"1","tag":"t"} fails on itemId, while contentType passes through as read.
        return TaggedItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            contentType = contentType,
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaggedItem?) {
        // Writing a null TaggedItem throws; callers who need null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaggedItem)"
}
