/*
 * Reads and writes an UpcomingTierDto whose two fields are both optional. fromJson fills two
 * locals from matching keys and skips all other keys, so an empty object yields a DTO with both
 * fields null. toJson always writes both keys, including null values.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpcomingTierDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpcomingTierDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "pointsRequired")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Integer type is requested so the adapter matches Int? and can yield null instead of
   * a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pointsRequired")

  override fun fromJson(reader: JsonReader): UpcomingTierDto {
    var name: String? = null
    var pointsRequired: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> pointsRequired = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missing-property checks: an absent key and a JSON null both end up as null.
    return UpcomingTierDto(
        name = name,
        pointsRequired = pointsRequired
    )
  }

  override fun toJson(writer: JsonWriter, value: UpcomingTierDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("pointsRequired")
    nullableIntAdapter.toJson(writer, value.pointsRequired)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of the built string (21 + 15 + 1 characters), so the
   * builder does not need to grow.
   */
  override fun toString(): String = buildString(
      capacity = 37,
  ) {
    append("GeneratedJsonAdapter(").append("UpcomingTierDto").append(')')
  }
}
