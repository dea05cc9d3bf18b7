/*
 * Converts a StoreExerciseGroup to and from a JSON object whose single required field, details,
 * holds the list of steps. The list is handled by one adapter that Moshi builds for
 * List<StoreExerciseStep>, so each element goes through Moshi's adapter for StoreExerciseStep.
 * Other keys are skipped, and a null or missing details fails the read.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreExerciseGroupJsonAdapter(moshi: Moshi) : JsonAdapter<StoreExerciseGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")
    /**
     * Types.newParameterizedType keeps the element type, which List::class alone would lose to
     * erasure.
     */
    private val listOfStoreExerciseStepAdapter: JsonAdapter<List<StoreExerciseStep>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreExerciseStep::class.java),
            emptySet(),
            "steps"
        )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(StoreExerciseGroup)") }

    override fun fromJson(reader: JsonReader): StoreExerciseGroup {
        var steps: List<StoreExerciseStep>? = null
        var hassteps = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected, while an empty array [] gives an empty list
                // and is accepted.
                0 -> steps = listOfStoreExerciseStepAdapter.fromJson(reader).also {
                    hassteps = true
                    if (it == null) {
                        // Errors name both the property steps and the JSON key details.
                        throw Util.unexpectedNull("steps", "details", reader)
                    }

                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return StoreExerciseGroup(
            steps = if (hassteps) {
                // hassteps is true only after a non-null list was stored, because a null value
                // throws first.
                steps as List<StoreExerciseStep>
            } else {
                throw Util.missingProperty("steps", "details", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreExerciseGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        listOfStoreExerciseStepAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }
}
