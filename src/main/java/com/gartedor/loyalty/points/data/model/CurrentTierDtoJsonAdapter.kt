/*
 * Reads and writes CurrentTierDto with Moshi. fromJson collects each known key into a nullable
 * local and skips unknown keys. After the loop it builds the object only if all three keys were
 * seen. toJson writes the same three keys in a fixed order. One Int adapter serves both id and
 * maxPoints.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CurrentTierDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentTierDto>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "maxPoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): CurrentTierDto {
    var id: Int? = null
    var name: String? = null
    var maxPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught after the loop. A
        // repeated key overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> maxPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPoints",
            "maxPoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":2,"name":"x"} ends the loop with maxPoints still null, so construction throws
    // a missing-property error.
    return CurrentTierDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        maxPoints = maxPoints ?: throw Util.missingProperty("maxPoints", "maxPoints", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CurrentTierDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("maxPoints")
    intAdapter.toJson(writer, value_.maxPoints)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CurrentTierDto").append(')') }
}
