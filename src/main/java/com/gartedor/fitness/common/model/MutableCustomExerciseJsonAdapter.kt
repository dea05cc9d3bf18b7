/*
 * Reads and writes MutableCustomExercise as a JSON object with the keys id and steps. Because id
 * has a default value in the model, fromJson uses a bit mask to record whether id was read. If it
 * was read, the normal constructor is called. If not, a cached reflective handle to the
 * default-argument constructor is used, so the model supplies its own id. toJson always writes
 * both keys.
 */
package com.gartedor.fitness.common.model

import java.lang.reflect.Constructor
import java.util.ArrayList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class MutableCustomExerciseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MutableCustomExercise>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "steps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val stepsAdapter: JsonAdapter<ArrayList<MutableCustomExerciseStep>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, MutableCustomExerciseStep::class.java),
        emptySet(),
        "steps",
    )

    @Volatile
    private var constructorRef: Constructor<MutableCustomExercise>? = null

    override fun fromJson(reader: JsonReader): MutableCustomExercise {
        var id: String? = null
        var steps: ArrayList<MutableCustomExerciseStep>? = null
        // Bit 0 stays set while "id" is absent, so the default-argument constructor is used.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    steps = stepsAdapter.fromJson(reader)
                    if (steps == null) throw Util.unexpectedNull("steps", "steps", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test is true only when id was read. For example, with no "id" key the mask stays -1
        // and the else branch runs.
        if (mask == 0xfffffffe.toInt()) {
            // The cast holds because this branch is reached only after id was read and passed its
            // null check.
            val mId = id as String
            val mSteps = steps ?: throw Util.missingProperty("steps", "steps", reader)
            return MutableCustomExercise(
                id = mId,
                steps = mSteps,
            )
        } else {
            // The lookup asks for the constructor that takes (String, ArrayList, int mask,
            // marker), which Kotlin emits for a class with default arguments.
            val localConstructor = constructorRef ?: MutableCustomExercise::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    ArrayList::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            // Passing mask -1 with a null id makes the constructor fall back to generateId() for
            // id. steps has no default, so if it is absent, missingProperty is thrown here.
            return localConstructor.newInstance(
                id,
                steps ?: throw Util.missingProperty("steps", "steps", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MutableCustomExercise?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("steps")
        stepsAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MutableCustomExercise)"
}
