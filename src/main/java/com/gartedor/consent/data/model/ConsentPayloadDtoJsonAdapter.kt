/*
 * Reads and writes ConsentPayloadDto as a JSON object, delegating the nested "attribution" object
 * to the adapter Moshi supplies for ConsentAttributionDto. Parsing stores each known key in a
 * local variable, skips unknown keys, and builds the object directly, because no property has a
 * default.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentPayloadDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsentPayloadDto>() {
    /**
     * The order fixes the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "email", "consented", "attribution")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "consented")
    private val consentAttributionDtoAdapter: JsonAdapter<ConsentAttributionDto> =
        moshi.adapter(ConsentAttributionDto::class.java, emptySet(), "attribution")

    override fun fromJson(reader: JsonReader): ConsentPayloadDto {
        var type: String? = null
        var email: String? = null
        var consented: Boolean? = null
        var attribution: ConsentAttributionDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // This is the only field with no null check: an explicit null or a missing "email"
                // both give null.
                1 -> email = nullableStringAdapter.fromJson(reader)

                // A null result here throws, unlike email.
                2 -> consented = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consented", "consented", reader)

                3 -> attribution = consentAttributionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attribution", "attribution", reader)

                -1 -> {
                    // The unknown name is still pending after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required key that never appeared throws missingProperty; later duplicates have
        // already replaced earlier values.
        return ConsentPayloadDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            email = email,
            consented = consented ?: throw Util.missingProperty("consented", "consented", reader),
            attribution = attribution
                ?: throw Util.missingProperty("attribution", "attribution", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentPayloadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("email")
        // A null email is written through writer.nullValue(), so whether the "email" key appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("consented")
        booleanAdapter.toJson(writer, value_.consented)
        writer.name("attribution")
        consentAttributionDtoAdapter.toJson(writer, value_.attribution)
        writer.endObject()
    }

    /**
     * The capacity is 39: the prefix has 21 characters, the class name 17, and the closing
     * parenthesis 1.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("ConsentPayloadDto").append(')') }
}
