/*
 * Maps a JSON object to a PointsHistoryEntryDto and back. fromJson reads keys in any order into
 * local nullable slots, matching names through options by position. It builds the DTO only after
 * the object closes, and fails if any of the five keys never appeared. toJson writes the keys back
 * in a fixed order. Both directions share one Int adapter and one String adapter, taken from Moshi
 * once at construction.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsHistoryEntryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsHistoryEntryDto>() {
  /**
   * Position here fixes the selectName index: id 0, points 1, created 2, type 3, name 4.
   * Reordering this list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "points", "created", "type",
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "created")

  override fun fromJson(reader: JsonReader): PointsHistoryEntryDto {
    var id: Int? = null
    var points: Int? = null
    var created: String? = null
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. A null result for a known key fails at once through
      // unexpectedNull, instead of reaching the missing-property check below.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        2 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been read.
    return PointsHistoryEntryDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PointsHistoryEntryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("created")
    stringAdapter.toJson(writer, value.created)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(
      capacity = 43,
  ) {
    append("GeneratedJsonAdapter(").append("PointsHistoryEntryDto").append(')')
  }
}
