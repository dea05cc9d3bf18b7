/*
 * Reads and writes Meta as a JSON object with one required "sys" key, passing its value to the
 * EntryMetaSys adapter from Moshi. Unknown keys such as an item's "fields" are skipped without
 * being parsed, which keeps the peeked metadata read light.
 */
package com.gartedor.contentful.sync

import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaSys
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.Meta
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for ContentfulSyncResultJsonAdapter.Meta
 */
class ContentfulSyncResultJsonAdapter_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sys")

  private val entryMetaSysAdapter: JsonAdapter<EntryMetaSys> =
      moshi.adapter(EntryMetaSys::class.java, emptySet(), "sys")

  public override fun fromJson(reader: JsonReader): Meta {
    var sys: EntryMetaSys? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with unexpectedNull; a missing "sys" fails after endObject
        // with missingProperty.
        0 -> sys = entryMetaSysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys",
            reader)
      }
    }
    reader.endObject()
    return Meta(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    entryMetaSysAdapter.toJson(writer, value.sys)
    writer.endObject()
  }

  /**
   * The capacity of 58 is the output length: 21 for the prefix, 36 for the qualified class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ContentfulSyncResultJsonAdapter.Meta")
      append(')') }
}
