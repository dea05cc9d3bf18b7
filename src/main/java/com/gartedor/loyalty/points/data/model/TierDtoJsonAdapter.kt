/*
 * Converts a TierDto to and from JSON, handing each nested object to the Moshi adapters for
 * CurrentTierDto and UpcomingTierDto. fromJson collects the two keys into locals, skips unknown
 * keys, and requires only current. toJson writes both keys in a fixed order.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TierDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TierDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current", "upcoming")

  private val currentTierDtoAdapter: JsonAdapter<CurrentTierDto> =
      moshi.adapter(CurrentTierDto::class.java, emptySet(), "current")

  private val upcomingTierDtoAdapter: JsonAdapter<UpcomingTierDto> =
      moshi.adapter(UpcomingTierDto::class.java, emptySet(), "upcoming")

  override fun fromJson(reader: JsonReader): TierDto {
    var current: CurrentTierDto? = null
    var upcoming: UpcomingTierDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> current = currentTierDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "current", "current", reader)
        // There is no null check here: a null result, like an absent key, leaves upcoming null,
        // which the DTO accepts.
        1 -> upcoming = upcomingTierDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TierDto(
        current = current ?: throw Util.missingProperty("current", "current", reader),
        upcoming = upcoming
    )
  }

  override fun toJson(writer: JsonWriter, value: TierDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    currentTierDtoAdapter.toJson(writer, value.current)
    // The upcoming key is written even when its value is null, and that null is passed to the
    // delegate adapter.
    writer.name("upcoming")
    upcomingTierDtoAdapter.toJson(writer, value.upcoming)
    writer.endObject()
  }

  override fun toString(): String = buildString(
      capacity = 29,
  ) {
    append("GeneratedJsonAdapter(").append("TierDto").append(')')
  }
}
