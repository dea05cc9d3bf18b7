/*
 * Reads and writes PredefinedExerciseConfig JSON with Moshi, handing the "exercises" array to a
 * list adapter obtained from the supplied Moshi instance, which in turn converts each element.
 * Reading matches the single known key by index, skips any other key, and requires "exercises" to
 * be present and non-null. Writing emits exactly that one key.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PredefinedExerciseConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredefinedExerciseConfig>() {
  /**
   * Index 0 from selectName means "exercises"; any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exercises")

  private val listOfPredefinedExerciseAdapter: JsonAdapter<List<PredefinedExercise>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredefinedExercise::class.java),
      emptySet(), "exercises")

  public override fun fromJson(reader: JsonReader): PredefinedExerciseConfig {
    var exercises: List<PredefinedExercise>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only detected after the
        // object has ended.
        0 -> exercises = listOfPredefinedExerciseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exercises", "exercises", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PredefinedExerciseConfig(
        exercises = exercises ?: throw Util.missingProperty("exercises", "exercises", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PredefinedExerciseConfig?): Unit {
    // Null input throws instead of writing null, so nullable values need the adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exercises")
    listOfPredefinedExerciseAdapter.toJson(writer, value_.exercises)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PredefinedExerciseConfig").append(')') }
}
