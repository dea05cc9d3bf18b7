/*
 * Converts a ContentfulSimpleSyncItem to and from a JSON object with the keys sys and fields,
 * using Moshi. fromJson accepts the keys in any order, hands sys to the EntryMetaSys adapter and
 * fields to a generic map adapter, and skips every other key. toJson writes both keys in a fixed
 * order through the same two adapters, which are looked up once when this adapter is built.
 */
package com.gartedor.contentful.sync.model

import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem.EntryMetaSys
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContentfulSimpleSyncItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentfulSimpleSyncItem>() {
  /**
   * selectName returns the position of the matched key in this list, so 0 means sys and 1 means
   * fields in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sys", "fields")

  private val entryMetaSysAdapter: JsonAdapter<EntryMetaSys> =
      moshi.adapter(ContentfulSimpleSyncItem.EntryMetaSys::class.java, emptySet(), "sys")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "fields")

  public override fun fromJson(reader: JsonReader): ContentfulSimpleSyncItem {
    var sys: EntryMetaSys? = null
    var fields: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sys = entryMetaSysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys",
            reader)
        1 -> fields = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
            "fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null was already rejected inside the loop, so a local that is still null
    // here means the key never appeared, and it fails as a missing property.
    return ContentfulSimpleSyncItem(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentfulSimpleSyncItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    entryMetaSysAdapter.toJson(writer, value_.sys)
    writer.name("fields")
    mapOfStringAnyAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(ContentfulSimpleSyncItem)") }
}
