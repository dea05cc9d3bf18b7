/*
 * Converts FileMeta to and from JSON, mapping the url key onto schemeLessUrl. The url value is
 * optional and may be null or absent, while contentType must be present and non-null. The two
 * fields therefore use separate nullable and non-null String adapters.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulAsset_FileMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentfulAsset.FileMeta>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url", "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "schemeLessUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): ContentfulAsset.FileMeta {
    reader.beginObject()
    var schemeLessUrl: String? = null
    var contentType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: {"url": null} and a body with no url both leave
        // schemeLessUrl null, which ContentfulAsset.url turns into an empty string.
        0 -> schemeLessUrl = nullableStringAdapter.fromJson(reader)
        1 -> contentType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentType", "contentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentfulAsset.FileMeta(
        schemeLessUrl = schemeLessUrl,
        contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentfulAsset.FileMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    // A null url is passed to the writer as is; whether the url key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.schemeLessUrl)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulAsset.FileMeta)"
}
