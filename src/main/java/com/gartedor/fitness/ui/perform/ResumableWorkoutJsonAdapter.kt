/*
 * Reads and writes ResumableWorkout as a JSON object with Moshi, handing each property to an
 * adapter obtained from the Moshi instance. fromJson collects the three properties in any order
 * and skips unknown keys. It also tracks in a bitmask whether exercises appeared, and that mask
 * picks between the primary constructor and the defaults constructor. The defaults constructor is
 * looked up by reflection once and then cached. toJson always emits the three names in declaration
 * order.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.MutableCustomExercise
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResumableWorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<ResumableWorkout>() {
    /**
     * The indices 0, 1 and 2 returned by selectName match these names in this order.
     */
    private val options = JsonReader.Options.of("workoutSessionId", "exercises", "customOrdering")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "workoutSessionId")
    private val nullableListOfMutableCustomExerciseAdapter = moshi.adapter<List<MutableCustomExercise>?>(Types.newParameterizedType(MutableList::class.java, MutableCustomExercise::class.java), emptySet<Annotation>(), "exercises")
    private val customOrderingAdapter = moshi.adapter<CustomOrdering>(CustomOrdering::class.java, emptySet<Annotation>(), "customOrdering")

    @Volatile
    private var constructorRef: Constructor<ResumableWorkout>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumableWorkout)"

    override fun fromJson(reader: JsonReader): ResumableWorkout {
        reader.beginObject()
        // Bitmask where a set bit means "use the Kotlin default". Starting at -1 sets every bit,
        // and only bit 1, for exercises, is ever cleared.
        var i = -1
        var workoutSessionId: String? = null
        var exercises: List<MutableCustomExercise>? = null
        var customOrdering: CustomOrdering? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    // An explicit JSON null is rejected here, while an absent key is caught later
                    // by missingProperty.
                    workoutSessionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutSessionId", "workoutSessionId", reader)
                }
                1 ->  {
                    exercises = this.nullableListOfMutableCustomExerciseAdapter.fromJson(reader)
                    // Clears bit 1: -1 and -3 gives -3, so even an explicit null for exercises is
                    // kept rather than replaced by the default.
                    i = i and -3
                }
                2 ->  {
                    customOrdering = this.customOrderingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customOrdering", "customOrdering", reader)
                }
            }
        }
        reader.endObject()

        // All fields were present: use the primary constructor; otherwise the defaults constructor fills in the missing ones
        return if (i == -3) {
            ResumableWorkout(
                workoutSessionId = workoutSessionId ?: throw Util.missingProperty("workoutSessionId", "workoutSessionId", reader),
                exercises = exercises,
                customOrdering = customOrdering ?: throw Util.missingProperty("customOrdering", "customOrdering", reader)
            )
        } else {
            // Reached when exercises was absent. The trailing Int is the mask i and the marker
            // argument is passed as null. Because bit 1 is still set, exercises takes its default
            // of null.
            val localConstructor = this.constructorRef ?: ResumableWorkout::class.java.getDeclaredConstructor(String::class.java, List::class.java, CustomOrdering::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(workoutSessionId ?: throw Util.missingProperty("workoutSessionId", "workoutSessionId", reader), exercises, customOrdering
			?: throw Util.missingProperty("customOrdering", "customOrdering", reader), i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResumableWorkout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutSessionId")
        this.stringAdapter.toJson(writer, value_.workoutSessionId)
        writer.name("exercises")
        this.nullableListOfMutableCustomExerciseAdapter.toJson(writer, value_.exercises)
        writer.name("customOrdering")
        this.customOrderingAdapter.toJson(writer, value_.customOrdering)
        writer.endObject()
    }
}
