/*
 * Reads and writes ContentfulEntryLink as a JSON object with one sys key, handing the nested value
 * to the Reference adapter looked up once from Moshi. Apart from the target class, it matches the
 * AssetLink adapter.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulEntryLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentfulEntryLink>() {

  private val options: JsonReader.Options = JsonReader.Options.of("sys")

  private val referenceAdapter: JsonAdapter<ContentfulEntryLink.Reference> =
      moshi.adapter<ContentfulEntryLink.Reference>(ContentfulEntryLink.Reference::class.java, emptySet(), "sys")

  override fun fromJson(reader: JsonReader): ContentfulEntryLink {
    reader.beginObject()
    var sys: ContentfulEntryLink.Reference? = null
    while (reader.hasNext()) {
      // Unknown keys need skipName before skipValue, since selectName does not consume a name it
      // fails to match.
      when (reader.selectName(options)) {
        0 -> sys = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentfulEntryLink(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
    )
  }

  /**
   * Throws on a null link instead of writing null, so nullable positions need this adapter wrapped
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ContentfulEntryLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    referenceAdapter.toJson(writer, value_.sys)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntryLink)"
}
