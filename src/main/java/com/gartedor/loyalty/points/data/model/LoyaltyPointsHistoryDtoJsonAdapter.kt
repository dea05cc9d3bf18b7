/*
 * Converts LoyaltyPointsHistoryDto to and from JSON with Moshi. fromJson reads the object in one
 * pass, keeping moreAvailable and history and discarding other keys. It fails if either key is
 * missing or null. toJson writes the two keys in that order. The list goes through an adapter for
 * List<PointsHistoryEntryDto>, which converts each element with the entry adapter.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LoyaltyPointsHistoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyPointsHistoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("moreAvailable", "history")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "moreAvailable")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val historyAdapter: JsonAdapter<List<PointsHistoryEntryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PointsHistoryEntryDto::class.java), emptySet(), "history")

  public override fun fromJson(reader: JsonReader): LoyaltyPointsHistoryDto {
    var moreAvailable: Boolean? = null
    var history: List<PointsHistoryEntryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> moreAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "moreAvailable", "moreAvailable", reader)
        // An empty JSON array is accepted and gives an empty list; only null or an absent key
        // fails.
        1 -> history = historyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history",
            "history", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"history":[]} leaves moreAvailable null, so this throws a missing-property error
    // rather than defaulting to false.
    return LoyaltyPointsHistoryDto(
        moreAvailable = moreAvailable ?: throw Util.missingProperty("moreAvailable",
            "moreAvailable", reader),
        history = history ?: throw Util.missingProperty("history", "history", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoyaltyPointsHistoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("moreAvailable")
    booleanAdapter.toJson(writer, value_.moreAvailable)
    writer.name("history")
    historyAdapter.toJson(writer, value_.history)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoyaltyPointsHistoryDto").append(')') }
}
