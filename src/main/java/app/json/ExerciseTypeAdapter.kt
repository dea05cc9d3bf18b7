package app.json

import com.gartedor.fitness.common.model.ExerciseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** JSON Backing Value Converter from `ExerciseType` */
class ExerciseTypeAdapter: JsonAdapter<ExerciseType>() {
  override fun fromJson(reader: JsonReader) = ExerciseType.parse(reader.nextString())


  override fun toJson(writer: JsonWriter, value: ExerciseType?) {
    writer.value(value?.id)
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "ExerciseTypeAdapter(GarneBex)"
}
