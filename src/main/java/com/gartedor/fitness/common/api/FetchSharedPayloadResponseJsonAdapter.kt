/*
 * Moshi adapter that reads and writes FetchSharedPayloadResponse as a two-field JSON object.
 * fromJson walks the keys in any order and fills nullable locals. It checks for missing fields
 * only after the object closes. toJson writes name first, then payload.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchSharedPayloadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchSharedPayloadResponse>() {

    /**
     * name maps to index 0 and payload to 1. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): FetchSharedPayloadResponse {
        var name: String? = null
        var payload: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value throws unexpectedNull immediately.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader
                )

                -1 -> {
                    // Skipping the name and then the value discards an unknown entry, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty if either key never appeared. If a key repeats, the last value
        // seen wins.
        return FetchSharedPayloadResponse(
            name ?: throw Util.missingProperty("name", "name", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchSharedPayloadResponse?) {
        // Writing null is refused. Callers must use nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchSharedPayloadResponse)"
}
