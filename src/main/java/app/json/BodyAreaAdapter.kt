package app.json

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** JSON Backing Value Converter from `BodyArea` */
class BodyAreaAdapter : JsonAdapter<BodyArea>() {
  override fun fromJson(reader: JsonReader) = BodyArea.Companion.parse(reader.nextString())


  override fun toJson(writer: JsonWriter, value: BodyArea?) {
    writer.value(value?.json)
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "BodyAreaAdapter(BodyArea)"
}
