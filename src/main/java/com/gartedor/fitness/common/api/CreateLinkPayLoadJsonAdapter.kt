/*
 * Moshi adapter that reads and writes CreateLinkPayLoad as a flat JSON object. fromJson accepts
 * keys in any order and collects each one into a nullable local. It builds the object only after
 * the closing brace is consumed. toJson always writes the three fields in a fixed order.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateLinkPayLoadJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLinkPayLoad>() {

    /**
     * The index order here drives the branches below: customerId is 0, payload is 1, name is 2,
     * and any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerId", "payload", "name")

    /**
     * One shared String adapter reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerId"
    )

    override fun fromJson(reader: JsonReader): CreateLinkPayLoad {
        var customerId: String? = null
        var payload: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. An absent key is only caught after the
                // loop.
                0 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customerId",
                    "customerId",
                    reader
                )

                1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                -1 -> {
                    // Both the unknown name and its whole value must be skipped so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty. A repeated key keeps its last value, so two "name"
        // entries leave the second.
        return CreateLinkPayLoad(
            customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateLinkPayLoad?) {
        // A null value is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateLinkPayLoad)"
}
