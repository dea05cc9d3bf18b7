/*
 * Converts ConsentPayload to and from JSON with Moshi, handing each field to an adapter matched to
 * its type, including the attribution adapter for the nested object. Reading collects fields in
 * any order, skips unknown keys, and builds the payload once the object closes. No field has a
 * default, so the constructor is always called directly. Writing emits all four keys in
 * declaration order.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ConsentPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "email", "consented",
        "attribution")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * A separate nullable adapter lets email accept JSON null, unlike type, which goes through the
     * non-null adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Primitive boolean adapter. A JSON null for consented fails below rather than becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "consented")

    private val consentAttributionAdapter: JsonAdapter<ConsentAttribution> =
        moshi.adapter(ConsentAttribution::class.java, emptySet(), "attribution")

    override fun fromJson(reader: JsonReader): ConsentPayload {
        var type: String? = null
        // email starts null, so a missing key and an explicit null both yield a null email.
        var email: String? = null
        var consented: Boolean? = null
        var attribution: ConsentAttribution? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit null for a required field throws at once. A repeated key
                    // overwrites the earlier value.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> {
                    consented = booleanAdapter.fromJson(reader)
                    if (consented == null) {
                        throw Util.unexpectedNull("consented", "consented", reader)
                    }
                }
                3 -> {
                    attribution = consentAttributionAdapter.fromJson(reader)
                    if (attribution == null) {
                        throw Util.unexpectedNull("attribution", "attribution", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Drops the unknown key together with its whole value, including any nested
                    // content.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that never appeared throws missingProperty, naming its JSON key.
        return ConsentPayload(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            email = email,
            consented = consented ?: throw Util.missingProperty("consented", "consented", reader),
            attribution = attribution ?: throw Util.missingProperty("attribution", "attribution",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("email")
        // email goes through the nullable adapter, so a null value is accepted here rather than
        // throwing.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("consented")
        booleanAdapter.toJson(writer, value_.consented)
        writer.name("attribution")
        consentAttributionAdapter.toJson(writer, value_.attribution)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsentPayload)"
}
