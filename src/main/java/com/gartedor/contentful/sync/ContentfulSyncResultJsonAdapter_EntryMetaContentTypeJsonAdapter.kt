/*
 * Reads and writes EntryMetaContentType as a JSON object with a single "sys" key, whose value goes
 * through the EntryReference adapter obtained from Moshi. Other keys are skipped. Reading throws
 * unless "sys" is present and not null.
 */
package com.gartedor.contentful.sync

import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaContentType
import com.gartedor.contentful.sync.model.EntryReference
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for ContentfulSyncResultJsonAdapter.EntryMetaContentType
 */
class ContentfulSyncResultJsonAdapter_EntryMetaContentTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryMetaContentType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sys")

  private val entryReferenceAdapter: JsonAdapter<EntryReference> =
      moshi.adapter(EntryReference::class.java, emptySet(), "sys")

  public override fun fromJson(reader: JsonReader): EntryMetaContentType {
    var sys: EntryReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for "sys" and -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with unexpectedNull; a missing key fails after endObject
        // with missingProperty.
        0 -> sys = entryReferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys",
            reader)
      }
    }
    reader.endObject()
    return EntryMetaContentType(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: EntryMetaContentType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    entryReferenceAdapter.toJson(writer, value.sys)
    writer.endObject()
  }

  /**
   * The capacity of 74 is the output length: 21 for the prefix, 52 for the qualified class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ContentfulSyncResultJsonAdapter.EntryMetaContentType")
      append(')') }
}
