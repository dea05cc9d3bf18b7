/*
 * Reads and writes ConsentStatus as a JSON object with "type" and "consented" keys through Moshi's
 * streaming reader and writer. Each field is delegated to an adapter obtained from the Moshi
 * instance. Decoding matches names against a prebuilt options table and skips unknown keys,
 * throwing when either field is null or absent; encoding writes both fields.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentStatus>() {
    /**
     * selectName returns each name's index in this list, so "type" is 0 and "consented" is 1, as
     * the branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "consented")
    private val consentTypeAdapter: JsonAdapter<ConsentType> =
        moshi.adapter(ConsentType::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "consented")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ConsentStatus")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConsentStatus {
        var type: ConsentType? = null
        var consented: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = consentTypeAdapter.fromJson(reader)
                    // A JSON null here is rejected at once instead of being reported later as a
                    // missing property.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    consented = booleanAdapter.fromJson(reader)
                    if (consented == null) {
                        throw Util.unexpectedNull("consented", "consented", reader)
                    }
                }
                -1 -> {
                    // Index -1 means the name is not in options, so both the name and its value
                    // are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"type":"email"} throws
        // missingProperty for "consented".
        return ConsentStatus(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            consented = consented ?: throw Util.missingProperty(
                "consented", "consented",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentStatus?) {
        // Null input is refused; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        consentTypeAdapter.toJson(writer, value_.type)
        writer.name("consented")
        booleanAdapter.toJson(writer, value_.consented)
        writer.endObject()
    }
}
