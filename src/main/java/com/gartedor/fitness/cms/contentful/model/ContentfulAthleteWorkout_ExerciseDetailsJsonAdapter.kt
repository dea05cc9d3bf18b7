/*
 * Converts ContentfulAthleteWorkout.ExerciseDetails to and from a JSON object whose one known key,
 * "details", holds a list of step infos. The list is handled by a Moshi adapter built once per
 * instance, so this class only walks the outer object. Reading collects the list into a local,
 * skips other keys and builds the object after the closing brace. Writing always emits "details"
 * and refuses a null value.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulAthleteWorkout_ExerciseDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentfulAthleteWorkout.ExerciseDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details")

  /**
   * The third argument names the property in Moshi's error messages; the JSON key read into it is
   * "details", not "steps".
   */
  private val listOfContentfulStepInfoAdapter:
      JsonAdapter<List<ContentfulAthleteWorkout.ContentfulStepInfo>> =
      moshi.adapter(
          Types.newParameterizedType(
              MutableList::class.java, ContentfulAthleteWorkout.ContentfulStepInfo::class.java),
          emptySet(),
          "steps")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ContentfulAthleteWorkout.ExerciseDetails").append(')')
    }

  override fun fromJson(reader: JsonReader): ContentfulAthleteWorkout.ExerciseDetails {
    var steps: List<ContentfulAthleteWorkout.ContentfulStepInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "details" fails here, while a missing key is caught after the
        // loop; with duplicate keys the last value wins.
        0 -> steps = listOfContentfulStepInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("steps", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-key check runs only after endObject, so "details" may appear anywhere in the
    // object.
    return ContentfulAthleteWorkout.ExerciseDetails(
        steps = steps ?: throw Util.missingProperty("steps", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentfulAthleteWorkout.ExerciseDetails?) {
    if (value_ == null) {
      // Top-level nulls are refused here, so callers that write nullable values must wrap the
      // adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    listOfContentfulStepInfoAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }
}
