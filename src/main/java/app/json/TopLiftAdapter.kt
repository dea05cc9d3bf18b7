/*
 * Converts TopLift to and from its lowercase JSON name.
 */
package app.json

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** JSON Backing Value Converter from `TopLift` */
class TopLiftAdapter : JsonAdapter<TopLift>() {
  /**
   * Matching ignores case, so "Squat" reads as TopLift.Squat; any other string yields null rather
   * than an error.
   */
  override fun fromJson(reader: JsonReader) = when (reader.nextString().lowercase()) {
    "bench press" -> TopLift.Benchpress
    "deadlift" -> TopLift.Deadlift
    "squat" -> TopLift.Squat

    else -> null
  }


  /**
   * A null value, or one not listed, is written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TopLift?) {
    writer.value(
      when (value) {
        TopLift.Benchpress -> "bench press"
        TopLift.Deadlift -> "deadlift"
        TopLift.Squat -> "squat"
        else -> null
      }
    )
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "GarneBexAdapter(GarneBex)"
}
