/*
 * Reads and writes TieredBenefitsDto as a JSON object with the keys title, description and tiers.
 * fromJson matches keys by index against the option table and skips unknown keys. It decodes both
 * strings with one shared String adapter and the tier list with a list adapter whose element
 * adapter is resolved from the same Moshi instance. toJson rejects a null value and writes all
 * three keys in fixed order.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TieredBenefitsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TieredBenefitsDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "tiers")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "title")

  val tiersAdapter: JsonAdapter<List<TierDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TierDto::class.java), emptySet(),
      "tiers")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TieredBenefitsDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TieredBenefitsDto {
    var title: String? = null
    var description: String? = null
    var tiers: List<TierDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        // An explicit JSON null for tiers fails at once with unexpectedNull, because the property
        // cannot hold null.
        2 -> tiers = tiersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tiers", "tiers",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing tiers key is still null here and fails with missingProperty, while title and
    // description may stay null. For example, {"title":"Gold"} throws, but {"tiers":[]} succeeds
    // with a null title and description.
    return TieredBenefitsDto(
      title = title,
      description = description,
      tiers = tiers ?: throw Util.missingProperty("tiers", "tiers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TieredBenefitsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("tiers")
    tiersAdapter.toJson(writer, value_.tiers)
    writer.endObject()
  }
}
