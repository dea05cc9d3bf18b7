/*
 * Reads and writes XpEarningOptionDto as a JSON object with the keys title and earningMethods.
 * fromJson matches keys by index in the option table and skips unknown keys. It decodes title with
 * a String adapter and the method list with a list adapter whose element adapter comes from the
 * same Moshi instance. toJson rejects a null value and writes both keys in fixed order.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class XpEarningOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<XpEarningOptionDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "earningMethods")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  val earningMethodsAdapter: JsonAdapter<List<EarningMethodDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EarningMethodDto::class.java),
      emptySet(), "earningMethods")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("XpEarningOptionDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): XpEarningOptionDto {
    var title: String? = null
    var earningMethods: List<EarningMethodDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        // A present but null earningMethods value fails immediately, because the property is
        // non-nullable.
        1 -> earningMethods = earningMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "earningMethods", "earningMethods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the list is still null here and missingProperty is thrown. For
    // example, {"title":"Shop"} fails, while {"earningMethods":[]} succeeds with a null title.
    return XpEarningOptionDto(
      title = title,
      earningMethods = earningMethods ?: throw Util.missingProperty("earningMethods",
          "earningMethods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: XpEarningOptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("earningMethods")
    earningMethodsAdapter.toJson(writer, value_.earningMethods)
    writer.endObject()
  }
}
