package app.json

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** JSON Backing Value Converter from `GarneBex` */
class GarneBexAdapter : JsonAdapter<GarneBex>() {
  override fun fromJson(reader: JsonReader) = when (reader.nextString().lowercase()) {
    "bench press" -> GarneBex.Benchpress
    "deadlift" -> GarneBex.Deadlift
    "squat" -> GarneBex.Squat

    else -> null
  }


  override fun toJson(writer: JsonWriter, value: GarneBex?) {
    writer.value(
      when (value) {
        GarneBex.Benchpress -> "bench press"
        GarneBex.Deadlift -> "deadlift"
        GarneBex.Squat -> "squat"
        else -> null
      }
    )
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "GarneBexAdapter(GarneBex)"
}
