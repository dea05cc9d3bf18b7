/*
 * Converts UserCommunicationPreference to and from a JSON object with the fields type and
 * consented, handing each field's value to an adapter obtained from Moshi. fromJson walks the
 * object's names, collects each value into a nullable local, and builds the object only after the
 * object is closed. toJson always writes both fields in a fixed order and rejects a null value.
 */
package com.gartedor.fitness.common.api.marketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class UserCommunicationPreferenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCommunicationPreference>() {

    /**
     * The positions here must match the when branches in fromJson: 0 selects type and 1 selects
     * consented.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "consented")

    private val communicationPreferenceTypeAdapter: JsonAdapter<CommunicationPreferenceType> =
        moshi.adapter(
            CommunicationPreferenceType::class.java,
            emptySet(),
            "type"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "consented")

    override fun fromJson(reader: JsonReader): UserCommunicationPreference {
        var type: CommunicationPreferenceType? = null
        var consented: Boolean? = null

        reader.beginObject()
        // If a name repeats, each later value overwrites the earlier one in the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = communicationPreferenceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> consented = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consented", "consented", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A field absent from the JSON leaves its local null and raises missingProperty, while an
        // explicit JSON null was already rejected while reading.
        return UserCommunicationPreference(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            consented = consented ?: throw Util.missingProperty("consented", "consented", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCommunicationPreference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        communicationPreferenceTypeAdapter.toJson(writer, value_.type)
        writer.name("consented")
        booleanAdapter.toJson(writer, value_.consented)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UserCommunicationPreference")
        append(')')
    }
}
