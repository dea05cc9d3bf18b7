/*
 * Parses and writes LoyaltyPointsDto with Moshi, handing each nested object to the adapter Moshi
 * supplies for PointsDto or TierDto. fromJson walks the object once, storing known keys and
 * skipping others. It throws if either key is absent or null. toJson writes points, then tier.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoyaltyPointsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyPointsDto>() {
  /**
   * selectName returns an index into this list, and the 0 and 1 branches below match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points", "tier")

  private val pointsDtoAdapter: JsonAdapter<PointsDto> = moshi.adapter(PointsDto::class.java,
      emptySet(), "points")

  private val tierDtoAdapter: JsonAdapter<TierDto> = moshi.adapter(TierDto::class.java, emptySet(),
      "tier")

  public override fun fromJson(reader: JsonReader): LoyaltyPointsDto {
    var points: PointsDto? = null
    var tier: TierDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole inner object, so any parse error inside points is
        // thrown from here.
        0 -> points = pointsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
            "points", reader)
        1 -> tier = tierDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only points set ends with tier still null and throws missingProperty
    // for tier.
    return LoyaltyPointsDto(
        points = points ?: throw Util.missingProperty("points", "points", reader),
        tier = tier ?: throw Util.missingProperty("tier", "tier", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoyaltyPointsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    pointsDtoAdapter.toJson(writer, value_.points)
    writer.name("tier")
    tierDtoAdapter.toJson(writer, value_.tier)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoyaltyPointsDto").append(')') }
}
