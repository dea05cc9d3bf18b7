/*
 * Reads and writes the EntryMetaSys object with Moshi. fromJson walks the object's keys in any
 * order and skips unknown ones. It sends id and type through one String adapter, createdAt and
 * updatedAt through one Date adapter, and contentType through the EntryMetaContentType adapter
 * declared in ContentfulSyncResultJsonAdapter. Each of the five values must be present and
 * non-null, or reading throws. toJson always emits all five keys in a fixed order.
 */
package com.gartedor.contentful.sync.model

import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaContentType
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem.EntryMetaSys
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ContentfulSimpleSyncItem_EntryMetaSysJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EntryMetaSys>() {
  /**
   * The positions here match the when branches in fromJson: 0 id, 1 type, 2 createdAt, 3
   * updatedAt, 4 contentType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "createdAt",
      "updatedAt", "contentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Moshi has no built-in Date adapter, so the timestamp format accepted here depends on the one
   * registered with the Moshi instance.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * The type is borrowed from ContentfulSyncResultJsonAdapter, so changes to EntryMetaContentType
   * there alter how the contentType key is read and written here.
   */
  private val entryMetaContentTypeAdapter: JsonAdapter<EntryMetaContentType> =
      moshi.adapter(ContentfulSyncResultJsonAdapter.EntryMetaContentType::class.java, emptySet(),
      "contentTypeLink")

  public override fun fromJson(reader: JsonReader): EntryMetaSys {
    var id: String? = null
    var type: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var contentTypeLink: EntryMetaContentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        3 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        // The JSON key is contentType while the property is contentTypeLink, and the Util errors
        // take the property name first and the JSON key second.
        4 -> contentTypeLink = entryMetaContentTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentTypeLink", "contentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the exception names the
    // first missing one of id, type, createdAt, updatedAt and contentTypeLink.
    return EntryMetaSys(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        contentTypeLink = contentTypeLink ?: throw Util.missingProperty("contentTypeLink",
            "contentType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EntryMetaSys?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("createdAt")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("contentType")
    entryMetaContentTypeAdapter.toJson(writer, value_.contentTypeLink)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(59) { append("GeneratedJsonAdapter(ContentfulSimpleSyncItem.EntryMetaSys)") }
}
