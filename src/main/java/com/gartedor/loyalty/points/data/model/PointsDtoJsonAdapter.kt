/*
 * Maps PointsDto to and from JSON with Moshi. fromJson scans the object once, saving active and
 * pending and skipping any other key. It throws if either key is absent or null. toJson writes
 * active, then pending.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PointsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "pending")

  /**
   * Both keys share one Int adapter because they have the same type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "active")

  public override fun fromJson(reader: JsonReader): PointsDto {
    var active: Int? = null
    var pending: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here. A value that is not a whole number in Int range, such as
        // 1.5, fails inside the Int adapter.
        0 -> active = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
            reader)
        1 -> pending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending",
            "pending", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"active":10} throws missingProperty for pending, because no default of zero is
    // applied.
    return PointsDto(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        pending = pending ?: throw Util.missingProperty("pending", "pending", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    intAdapter.toJson(writer, value_.active)
    writer.name("pending")
    intAdapter.toJson(writer, value_.pending)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PointsDto").append(')') }
}
