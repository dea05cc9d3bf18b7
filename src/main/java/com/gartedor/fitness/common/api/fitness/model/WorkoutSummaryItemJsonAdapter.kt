/*
 * Reads and writes WorkoutSummaryItem as a JSON object with "type" and "value" keys. fromJson
 * walks the object once, matching each name against the prebuilt options so that the index picks
 * the delegate adapter. It checks that both fields are present only after the object closes.
 * toJson writes the same two keys in fixed order.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkoutSummaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSummaryItem>() {
    /**
     * Index 0 is "type" and index 1 is "value"; the branches in fromJson depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "internalType")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun fromJson(reader: JsonReader): WorkoutSummaryItem {
        reader.beginObject()
        var internalType: String? = null
        var value: Int? = null
        while (reader.hasNext()) {
            val selectIndex: Int = reader.selectName(options)
            if (selectIndex != -1) {
                if (selectIndex != 0) {
                    if (selectIndex == 1) {
                        val nextInt = intAdapter.fromJson(reader)
                        if (nextInt == null) {
                            // An explicit JSON null fails at once rather than being treated as an
                            // absent key.
                            throw Util.unexpectedNull("value_", "value", reader)
                        }
                        value = nextInt
                    }
                } else {
                    internalType = stringAdapter.fromJson(reader)
                    if (internalType == null) {
                        throw Util.unexpectedNull("internalType", "type", reader)
                    }
                }
            } else {
                // Unknown property: skip its name and value
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object is consumed, and type is checked before value.
        if (internalType == null) {
            throw Util.missingProperty("internalType", "type", reader)
        }
        if (value != null) {
            return WorkoutSummaryItem(internalType, value)
        }
        // Reached only when "value" never appeared, as in {"type":"rounds"}.
        throw Util.missingProperty("value_", "value", reader)
    }

    override fun toJson(writer: JsonWriter, value: WorkoutSummaryItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.internalType)
        writer.name("value")
        intAdapter.toJson(writer, Integer.valueOf(value.value))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutSummaryItem)"
    }
}
