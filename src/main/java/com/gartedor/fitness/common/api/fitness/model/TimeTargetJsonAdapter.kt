/*
 * Reads and writes TimeTarget as a JSON object holding a single target number, and skips any other
 * keys while reading.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeTargetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeTarget>() {
    /**
     * Index 0 of this table is the only branch in fromJson apart from the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target")

    /**
     * Fetched by the primitive double class, and construction fails if Moshi cannot supply it.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "target",
        )

    override fun fromJson(reader: JsonReader): TimeTarget {
        reader.beginObject()
        // Stays null until the key is read, so a missing target reaches missingProperty after the
        // loop, while an explicit JSON null fails at once through unexpectedNull.
        var target: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    target =
                        doubleAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
            }
        }
        reader.endObject()
        // No mask or reflective constructor is needed because TimeTarget's only property has no
        // default value and is always passed.
        return TimeTarget(
            target = target ?: throw Util.missingProperty("target", "target", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TimeTarget?,
    ) {
        // A null root value throws; wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("target")
        doubleAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeTarget)"
}
