/*
 * Converts StoreExerciseStep objects to and from JSON objects with ten keys, using nested adapters
 * that are obtained from the Moshi instance once, at construction. fromJson fills one local per
 * property while it reads keys in any order. It rejects explicit nulls for non-nullable properties
 * and records in a bit mask which of the four defaulted properties were seen. When all four were
 * seen it calls the constructor directly; otherwise it calls the defaults constructor by
 * reflection and caches it in constructorRef. toJson writes the keys back in the order of the
 * options list.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.ExerciseType

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class StoreExerciseStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreExerciseStep>() {
    
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list means renumbering those branches. Several JSON keys differ from the property they feed:
     * "id" feeds exerciseId, "reps" feeds repTargets, "time" feeds timeTargets, "garneBex" feeds
     * topLift and "male"/"female" feed the two media properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", 
        "stepId", 
        "name", 
        "reps", 
        "time", 
        "type", 
        "garneBex", 
        "male", 
        "female", 
        "transcript"
    )

    /**
     * One adapter serves all four String keys: id, stepId, name and transcript.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "exerciseId"
    )

    /**
     * No null check follows its use in fromJson, so an explicit JSON null for "reps" is stored as
     * a null list instead of raising an error.
     */
    private val nullableListOfRepsTargetAdapter: JsonAdapter<List<RepsTarget>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RepsTarget::class.java),
        emptySet(),
        "repTargets"
    )

    private val nullableListOfTimeTargetAdapter: JsonAdapter<List<TimeTarget>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TimeTarget::class.java),
        emptySet(),
        "timeTargets"
    )

    private val exerciseTypeAdapter: JsonAdapter<ExerciseType> = moshi.adapter(
        ExerciseType::class.java,
        emptySet(),
        "type"
    )

    private val nullableTopLiftAdapter: JsonAdapter<TopLift?> = moshi.adapter(
        TopLift::class.java,
        emptySet(),
        "garneBex"
    )

    /**
     * One adapter serves both the "male" and the "female" key.
     */
    private val exerciseMediaAdapter: JsonAdapter<ExerciseMedia> = moshi.adapter(
        ExerciseMedia::class.java,
        emptySet(),
        "maleMedia"
    )

    /**
     * Holds the reflective defaults constructor after its first lookup, so later parses skip
     * getDeclaredConstructor. It is volatile so that a value stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<StoreExerciseStep>? = null

    override fun fromJson(reader: JsonReader): StoreExerciseStep {
        var exerciseId: String? = null
        var stepId: String? = null
        var name: String? = null
        var repTargets: List<RepsTarget>? = null
        var timeTargets: List<TimeTarget>? = null
        var type: ExerciseType? = null
        var topLift: TopLift? = null
        var maleMedia: ExerciseMedia? = null
        var femaleMedia: ExerciseMedia? = null
        var transcript: String? = null
        // Has one bit per constructor parameter, all set at the start. The branch for each
        // defaulted property clears its bit: bit 1 for stepId, 3 for repTargets, 4 for timeTargets
        // and 6 for topLift. Required properties never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    exerciseId = stringAdapter.fromJson(reader)
                    if (exerciseId == null) {
                        // An explicit null for a required key fails here with an exception that
                        // names both the property and its JSON key. A key that is missing
                        // altogether is caught later, by missingProperty.
                        throw Util.unexpectedNull("exerciseId", "id", reader)
                    }
                }
                1 -> {
                    stepId = stringAdapter.fromJson(reader)
                    if (stepId == null) {
                        throw Util.unexpectedNull("stepId", "stepId", reader)
                    }
                    // stepId is null-checked like the required properties, but it also clears its
                    // mask bit, because the constructor has a default for it.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    repTargets = nullableListOfRepsTargetAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    timeTargets = nullableListOfTimeTargetAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    type = exerciseTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                6 -> {
                    topLift = nullableTopLiftAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    maleMedia = exerciseMediaAdapter.fromJson(reader)
                    if (maleMedia == null) {
                        throw Util.unexpectedNull("maleMedia", "male", reader)
                    }
                }
                8 -> {
                    femaleMedia = exerciseMediaAdapter.fromJson(reader)
                    if (femaleMedia == null) {
                        throw Util.unexpectedNull("femaleMedia", "female", reader)
                    }
                }
                9 -> {
                    transcript = stringAdapter.fromJson(reader)
                    if (transcript == null) {
                        throw Util.unexpectedNull("transcript", "transcript", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Every property with a default value was present, so the primary constructor can be used.
        return if (mask0 == -91) {
            // -91 is -1 with bits 2, 8, 16 and 64 cleared (2+8+16+64 = 90), so this branch runs
            // only when stepId, reps, time and garneBex were all present. `stepId as String`
            // cannot fail here, because its branch already rejected null.
            @Suppress("UNCHECKED_CAST")
            StoreExerciseStep(
                exerciseId = exerciseId ?: throw Util.missingProperty("exerciseId", "id", reader),
                stepId = stepId as String,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                repTargets = repTargets,
                timeTargets = timeTargets,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                topLift = topLift,
                maleMedia = maleMedia ?: throw Util.missingProperty("maleMedia", "male", reader),
                femaleMedia = femaleMedia ?: throw Util.missingProperty("femaleMedia", "female", reader),
                transcript = transcript ?: throw Util.missingProperty("transcript", "transcript", reader)
            )
        } else {
            // The defaults constructor takes the ten property types, then an Int mask, then the
            // marker type. Bits still set in mask0 make it use the default for those parameters,
            // so the null locals passed for absent keys are ignored.
            val localConstructor = constructorRef ?: StoreExerciseStep::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                ExerciseType::class.java,
                TopLift::class.java,
                ExerciseMedia::class.java,
                ExerciseMedia::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // Required properties still throw missingProperty here when absent. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                exerciseId ?: throw Util.missingProperty("exerciseId", "id", reader),
                stepId,
                name ?: throw Util.missingProperty("name", "name", reader),
                repTargets,
                timeTargets,
                type ?: throw Util.missingProperty("type", "type", reader),
                topLift,
                maleMedia ?: throw Util.missingProperty("maleMedia", "male", reader),
                femaleMedia ?: throw Util.missingProperty("femaleMedia", "female", reader),
                transcript ?: throw Util.missingProperty("transcript", "transcript", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; nullSafe() wraps the adapter to
     * handle nulls.
     */
    override fun toJson(writer: JsonWriter, value_: StoreExerciseStep?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written, in the same order as options. Whether a null reps, time or
        // garneBex value appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.exerciseId)
        writer.name("stepId")
        stringAdapter.toJson(writer, value_.stepId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("reps")
        nullableListOfRepsTargetAdapter.toJson(writer, value_.repTargets)
        writer.name("time")
        nullableListOfTimeTargetAdapter.toJson(writer, value_.timeTargets)
        writer.name("type")
        exerciseTypeAdapter.toJson(writer, value_.type)
        writer.name("garneBex")
        nullableTopLiftAdapter.toJson(writer, value_.topLift)
        writer.name("male")
        exerciseMediaAdapter.toJson(writer, value_.maleMedia)
        writer.name("female")
        exerciseMediaAdapter.toJson(writer, value_.femaleMedia)
        writer.name("transcript")
        stringAdapter.toJson(writer, value_.transcript)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the text built below: 21 + 17 + 1 characters.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("StoreExerciseStep").append(')')
        }
}
