/*
 * Reads and writes EntryMetaSys as a JSON object with "id", "type" and an optional "contentType".
 * Keys are matched by index against the options table; unknown keys are skipped, and each value
 * goes to an adapter obtained from Moshi at construction. id and type must be present and
 * non-null, while contentType may be null or absent. Writing always emits all three keys in that
 * order.
 */
package com.gartedor.contentful.sync

import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaContentType
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaSys
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for ContentfulSyncResultJsonAdapter.EntryMetaSys
 */
class ContentfulSyncResultJsonAdapter_EntryMetaSysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryMetaSys>() {
  /**
   * Index 0 is "id", 1 is "type" and 2 is "contentType", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "contentType")

  /**
   * One String adapter serves both id and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Typed as nullable so that a JSON null for contentType is accepted.
   */
  private val contentTypeLinkAdapter: JsonAdapter<EntryMetaContentType?> =
      moshi.adapter(EntryMetaContentType::class.java, emptySet(), "contentTypeLink")

  public override fun fromJson(reader: JsonReader): EntryMetaSys {
    var id: String? = null
    var type: String? = null
    var contentTypeLink: EntryMetaContentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null id or type throws at once; a missing one throws only when the object is
        // built after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> contentTypeLink = contentTypeLinkAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return EntryMetaSys(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        contentTypeLink = contentTypeLink
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: EntryMetaSys?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("contentType")
    // With serializeNulls off, a null contentTypeLink is left out of the output.
    contentTypeLinkAdapter.toJson(writer, value.contentTypeLink)
    writer.endObject()
  }

  /**
   * The capacity of 66 is the output length: 21 for the prefix, 44 for the qualified class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ContentfulSyncResultJsonAdapter.EntryMetaSys")
      append(')') }
}
