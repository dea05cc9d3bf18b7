package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContentfulEntryLink_ReferenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentfulEntryLink.Reference>() {
  /**
   * selectName returns the index in this list: 0 for type, 1 for linkType, 2 for id, and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "linkType", "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): ContentfulEntryLink.Reference {
    var type: String? = null
    var linkType: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here; if a key appears twice, its last value
        // wins.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> linkType =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType", "linkType", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are dropped whole, name and value, so they never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws missingProperty, which is a
    // different error from the explicit-null case.
    return ContentfulEntryLink.Reference(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        linkType = linkType ?: throw Util.missingProperty("linkType", "linkType", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentfulEntryLink.Reference?) {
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

  /**
   * The capacity of 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("ContentfulEntryLink.Reference")
      append(')')
    }
}
