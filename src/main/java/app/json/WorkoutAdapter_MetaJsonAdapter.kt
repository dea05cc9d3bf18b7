/*
 * Moshi adapter that reads and writes WorkoutAdapter.Meta as a JSON object with type, typeName and
 * premium. fromJson matches names against an options table, skips unknown names, and checks for
 * absent required fields only after the object ends. toJson always writes all three names,
 * including typeName when it is null.
 */
package app.json

import app.json.WorkoutAdapter.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WorkoutAdapter_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "typeName", "premium")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val typeNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "typeName")

  private val premiumAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "premium")

  override fun fromJson(reader: JsonReader): Meta {
    var type: String? = null
    var typeName: String? = null
    var premium: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for type or premium throws unexpectedNull at once, while typeName may be
      // null.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> typeName = typeNameAdapter.fromJson(reader)
        2 -> premium = premiumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium",
            "premium", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields never seen in the object are caught here: a missing type or premium throws
    // missingProperty, while typeName stays null.
    return Meta(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        typeName = typeName,
        premium = premium ?: throw Util.missingProperty("premium", "premium", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    // A null Meta is refused rather than written as JSON null.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("typeName")
    typeNameAdapter.toJson(writer, value.typeName)
    writer.name("premium")
    premiumAdapter.toJson(writer, value.premium)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter")
      append('(')
      append("WorkoutAdapter.Meta")
      append(')')
    }
}
