package app.json

import com.gartedor.fitness.common.model.ExerciseType
import ok.JsonAdapter
import ok.JsonReader
import ok.JsonWriter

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
