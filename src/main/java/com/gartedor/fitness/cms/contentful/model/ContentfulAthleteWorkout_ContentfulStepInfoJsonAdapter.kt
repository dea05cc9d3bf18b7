/*
 * Converts a workout step's JSON object to and from ContentfulStepInfo, mapping the key id to
 * exerciseId and the keys reps and time to repTargets and timeTargets. fromJson records in a
 * bitmask which optional keys were present. It then builds the object through Kotlin's
 * default-arguments constructor, found once by reflection and cached, so absent lists get the
 * class's own default values.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.fitness.cms.contentful.model.ContentfulAthleteWorkout.ContentfulStepInfo
import com.gartedor.fitness.common.api.fitness.model.RepsTarget
import com.gartedor.fitness.common.api.fitness.model.TimeTarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class
    ContentfulAthleteWorkout_ContentfulStepInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentfulStepInfo>() {
  val options: JsonReader.Options = JsonReader.Options.of("id", "stepId", "reps", "time")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "exerciseId")

  val nullableListOfRepsTargetAdapter: JsonAdapter<List<RepsTarget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RepsTarget::class.java),
      emptySet(), "repTargets")

  val nullableListOfTimeTargetAdapter: JsonAdapter<List<TimeTarget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeTarget::class.java),
      emptySet(), "timeTargets")

  // Caches the reflective constructor lookup; @Volatile lets a value stored by one thread be seen
  // by others, and concurrent first calls each just look up and store the same constructor.
  @Volatile
  var constructorRef: Constructor<ContentfulStepInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulAthleteWorkout.ContentfulStepInfo)"

  override fun fromJson(reader: JsonReader): ContentfulStepInfo {
    reader.beginObject()
    // Each set bit tells the defaults constructor to use that parameter's default, and starting at
    // -1 sets every bit. Reading reps clears bit 2 and reading time clears bit 3, which match the
    // third and fourth constructor parameters.
    var mask0 = -1
    var exerciseId: String? = null
    var stepId: String? = null
    var repTargets: List<RepsTarget>? = null
    var timeTargets: List<TimeTarget>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> exerciseId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("exerciseId", "id", reader)
        1 -> stepId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stepId", "stepId", reader)
        // The bit is cleared even when the value is JSON null, so "reps": null gives null
        // repTargets while an absent reps key gives the default. For
        // {"id":"a","stepId":"b","reps":[]}, mask0 ends as -1 and 0xfffffffb = -5, so only
        // timeTargets falls back to its default.
        2 -> {
          repTargets = nullableListOfRepsTargetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          timeTargets = nullableListOfTimeTargetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in the properties left unset in mask0.
    val localConstructor: Constructor<ContentfulStepInfo> = this.constructorRef
        ?: ContentfulStepInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // exerciseId and stepId are checked before the call, so a missing id throws missingProperty
    // instead of reaching the constructor; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        exerciseId ?: throw Util.missingProperty("exerciseId", "id", reader),
        stepId ?: throw Util.missingProperty("stepId", "stepId", reader),
        repTargets,
        timeTargets,
        mask0,
        null
    )
  }

  // Always writes all four keys, handing null lists to their adapters as null.
  override fun toJson(writer: JsonWriter, value: ContentfulStepInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.exerciseId)
    writer.name("stepId")
    stringAdapter.toJson(writer, value.stepId)
    writer.name("reps")
    nullableListOfRepsTargetAdapter.toJson(writer, value.repTargets)
    writer.name("time")
    nullableListOfTimeTargetAdapter.toJson(writer, value.timeTargets)
    writer.endObject()
  }
}
