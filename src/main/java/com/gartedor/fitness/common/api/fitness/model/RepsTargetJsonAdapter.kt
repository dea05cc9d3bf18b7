/*
 * Converts a RepsTarget to and from a JSON object with two required integer fields, min and max,
 * sharing one Moshi Int adapter for both. fromJson walks the object's keys, maps each to a branch
 * by its index in the options list, and builds the RepsTarget only after the whole object is
 * consumed. Unknown keys are skipped along with their values. A null or absent min or max fails
 * the read with a Moshi Util error.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepsTargetJsonAdapter(moshi: Moshi) : JsonAdapter<RepsTarget>() {
    /**
     * The index order here drives the when branches in fromJson: 0 selects min and 1 selects max.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "min"
    )

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(RepsTarget)") }

    override fun fromJson(reader: JsonReader): RepsTarget {
        var min: Int? = null
        // The has-flags track whether a key appeared at all, so a missing key gets a
        // missing-property error rather than a null cast.
        var hasmin = false

        var max: Int? = null
        var hasmax = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"min":6,"min":8,"max":12} reads
                // min as 8.
                0 -> `min` = intAdapter.fromJson(reader).also {
                    hasmin = true
                    if (it == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }

                }
                1 -> `max` = intAdapter.fromJson(reader).also {
                    hasmax = true
                    if (it == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }

                }
                else -> {
                    // selectName returns -1 for an unlisted key without consuming it, so the name
                    // and then its whole value must both be skipped. For example,
                    // {"min":8,"max":12,"note":"x"} still yields min 8 and max 12.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RepsTarget(
            min = if (hasmin) {
                // The cast holds because hasmin is set only on a path that throws if the value is
                // null.
                `min` as Int
            } else {
                throw Util.missingProperty("min", "min", reader)
            },
            max = if (hasmax) {
                `max` as Int
            } else {
                throw Util.missingProperty("max", "max", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: RepsTarget?) {
        // A null value is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
