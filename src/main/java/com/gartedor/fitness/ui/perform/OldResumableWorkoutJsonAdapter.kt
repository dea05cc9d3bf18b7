/*
 * Reads and writes OldResumableWorkout as a JSON object with three keys, using Moshi's streaming
 * reader and writer. fromJson walks the object once, matches each key against a fixed option list
 * and hands the value to a per-type adapter built from the given Moshi. toJson writes the same
 * three keys in the same order through those adapters.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.MutableCustomExercise
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OldResumableWorkoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OldResumableWorkout>() {
  /**
   * selectName returns indices in this order: 0 is workoutSessionId, 1 is exercises, 2 is
   * customOrdering, and -1 is an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutSessionId", "exercises",
      "customOrdering")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "workoutSessionId")

  private val nullableListOfMutableCustomExerciseAdapter:
      JsonAdapter<List<MutableCustomExercise>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MutableCustomExercise::class.java), emptySet(), "exercises")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "customOrdering")

  override fun toString(): String = "GeneratedJsonAdapter(OldResumableWorkout)"

  override fun fromJson(reader: JsonReader): OldResumableWorkout {
    var workoutSessionId: String? = null
    var exercises: List<MutableCustomExercise>? = null
    var customOrdering: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the id fails here, while an absent id fails after the loop;
        // both cases throw JsonDataException.
        0 -> workoutSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("workoutSessionId", "workoutSessionId", reader)
        1 -> exercises = nullableListOfMutableCustomExerciseAdapter.fromJson(reader)
        2 -> customOrdering = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected; the last value read wins.
    return OldResumableWorkout(
        workoutSessionId = workoutSessionId ?: throw
            Util.missingProperty("workoutSessionId", "workoutSessionId", reader),
        exercises = exercises,
        customOrdering = customOrdering
    )
  }

  override fun toJson(writer: JsonWriter, value_: OldResumableWorkout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutSessionId")
    stringAdapter.toJson(writer, value_.workoutSessionId)
    writer.name("exercises")
    nullableListOfMutableCustomExerciseAdapter.toJson(writer, value_.exercises)
    writer.name("customOrdering")
    nullableListOfStringAdapter.toJson(writer, value_.customOrdering)
    writer.endObject()
  }
}
