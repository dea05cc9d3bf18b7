/*
 * Converts EntryReference to and from a JSON object with the string keys type, linkType and id,
 * using Moshi. All three values go through one String adapter fetched once in the constructor.
 * fromJson accepts the keys in any order and ignores extra ones, but throws if any of the three is
 * absent or explicitly null. toJson always writes all three keys in declaration order.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryReferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EntryReference>() {
  /**
   * selectName returns the index in this list, which the when in fromJson maps to type, linkType
   * and id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "linkType", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): EntryReference {
    var type: String? = null
    var linkType: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> linkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType",
            "linkType", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"type":"Link","id":"x"}, the loop ends with linkType still null, so construction
    // throws a missing-property error naming linkType.
    return EntryReference(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        linkType = linkType ?: throw Util.missingProperty("linkType", "linkType", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EntryReference?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("linkType")
    stringAdapter.toJson(writer, value_.linkType)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(36) { append("GeneratedJsonAdapter(EntryReference)") }
}
