/*
 * Reads and writes AssetLink as a JSON object with a single sys key. The nested reference is
 * handed to the Reference adapter, which is obtained once from Moshi at construction.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssetLink>() {

  private val options: JsonReader.Options = JsonReader.Options.of("sys")

  private val referenceAdapter: JsonAdapter<ContentfulEntryLink.Reference> =
      moshi.adapter<ContentfulEntryLink.Reference>(ContentfulEntryLink.Reference::class.java, emptySet(), "sys")

  override fun fromJson(reader: JsonReader): AssetLink {
    reader.beginObject()
    var sys: ContentfulEntryLink.Reference? = null
    while (reader.hasNext()) {
      // selectName returns 0 for sys and -1 for any other key. Unknown keys are skipped along with
      // their values, and a repeated sys overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> sys = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent sys key throws here, while an explicit null was already rejected inside the loop.
    return AssetLink(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    referenceAdapter.toJson(writer, value_.sys)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AssetLink)"
}
