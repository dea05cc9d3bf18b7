/*
 * Converts between JSON objects and TierDto, mapping the keys tierName, tierQualifyingPoints,
 * tierIcon and tierBenefits onto the name, qualifyingPoints, iconUrl and benefits properties.
 * Reading matches each key against a prebuilt option table and skips any other key. It decodes the
 * three string fields through one shared String adapter and the benefit list through a list
 * adapter taken from the same Moshi instance. Writing emits the same four keys in fixed order.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TierDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TierDto>() {
   /**
    * selectName returns an index in this order, so the when branches in fromJson depend on it:
    * tierName is 0 and tierBenefits is 3.
    */
   val options: JsonReader.Options = JsonReader.Options.of("tierName", "tierQualifyingPoints", "tierIcon",
       "tierBenefits")

   val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
       "name")

   val tierBenefitsAdapter: JsonAdapter<List<TierBenefitDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TierBenefitDto::class.java),
       emptySet(), "benefits")

  override
    fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TierDto").append(')')
    }

  override
    fun fromJson(reader: JsonReader): TierDto {
    reader.beginObject()

    var tName: String? = null
    var tQualifyingPoints: String? = null
    var tIconUrl: String? = null
    var tBenefits: List<TierBenefitDto>? = null
    while (reader.hasNext()) {
       when (reader.selectName(options)) {
         0 -> tName = stringAdapter.fromJson(reader)
         1 -> tQualifyingPoints = stringAdapter.fromJson(reader)
         2 -> tIconUrl = stringAdapter.fromJson(reader)
         3 -> tBenefits = tierBenefitsAdapter.fromJson(reader)
         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so a missing key leaves its property null. A repeated key keeps the
    // last value read.
    return TierDto(
          name = tName,
          qualifyingPoints = tQualifyingPoints,
          iconUrl = tIconUrl,
          benefits = tBenefits
    )
  }

  override
    fun toJson(writer: JsonWriter, value_: TierDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tierName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("tierQualifyingPoints")
    stringAdapter.toJson(writer, value_.qualifyingPoints)
    writer.name("tierIcon")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("tierBenefits")
    tierBenefitsAdapter.toJson(writer, value_.benefits)
    writer.endObject()
  }
}
