/*
 * Converts GenderExerciseMedia to and from a JSON object whose keys are "maleMedia" and
 * "femaleMedia", each holding an ExerciseMedia. A single ExerciseMedia adapter is fetched from
 * Moshi at construction and handles both keys. fromJson fills two local slots while it walks the
 * object, then builds the model. toJson writes both keys in a fixed order.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GenderExerciseMediaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenderExerciseMedia>() {

    /**
     * Index order matters here: selectName returns 0 for "maleMedia" and 1 for "femaleMedia", and
     * the when branches in fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maleMedia", "femaleMedia")

    private val exerciseMediaAdapter: JsonAdapter<com.gartedor.fitness.common.api.fitness.model.ExerciseMedia> =
        moshi.adapter(
            com.gartedor.fitness.common.api.fitness.model.ExerciseMedia::class.java,
            emptySet(),
            "male",
        )

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. An explicit null
     * fails at once with unexpectedNull. A key that never appears fails only after the object
     * ends, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): GenderExerciseMedia {
        var mMale: ExerciseMedia? = null
        var mFemale: ExerciseMedia? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mMale = exerciseMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("male", "maleMedia", reader)
                1 -> mFemale = exerciseMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("female", "femaleMedia", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GenderExerciseMedia(
            male = mMale ?: throw Util.missingProperty("male", "maleMedia", reader),
            female = mFemale ?: throw Util.missingProperty("female", "femaleMedia", reader),
        )
    }

    /**
     * A null model is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GenderExerciseMedia?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("maleMedia")
        exerciseMediaAdapter.toJson(writer, value_.male)
        writer.name("femaleMedia")
        exerciseMediaAdapter.toJson(writer, value_.female)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenderExerciseMedia)"
}
