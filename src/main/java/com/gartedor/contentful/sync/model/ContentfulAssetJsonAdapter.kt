/*
 * Converts ContentfulAsset to and from a JSON object with title and file keys. Both nested values
 * go through parameterised ContentfulLocalisedField adapters built once in the constructor, one
 * for String and one for FileMeta. Decoding of each locale's contents is therefore left to those
 * adapters. Both keys are required on read, and both are always written.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulAssetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentfulAsset>() {

  /**
   * Index order matters here: selectName returns 0 for title and 1 for file, and the when branches
   * below rely on those values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "file")

  private val contentfulLocalisedFieldOfStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String>> =
      moshi.adapter<ContentfulLocalisedField<String>>(Types.newParameterizedType(
          ContentfulLocalisedField::class.java,
          String::class.java
      ), emptySet(), "title")

  private val contentfulLocalisedFieldOfFileMetaAdapter:
      JsonAdapter<ContentfulLocalisedField<ContentfulAsset.FileMeta>> =
      moshi.adapter<ContentfulLocalisedField<ContentfulAsset.FileMeta>>(Types.newParameterizedType(
          ContentfulLocalisedField::class.java,
          ContentfulAsset.FileMeta::class.java
      ), emptySet(), "file")

  override fun fromJson(reader: JsonReader): ContentfulAsset {
    reader.beginObject()
    var title: ContentfulLocalisedField<String>? = null
    var file: ContentfulLocalisedField<ContentfulAsset.FileMeta>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title fails at once; a later duplicate key replaces an earlier
        // value.
        0 -> title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> file = contentfulLocalisedFieldOfFileMetaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("file_", "file", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a key throws a missing property error; for example, an object holding
    // only title fails on file.
    return ContentfulAsset(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        file = file ?: throw Util.missingProperty("file_", "file", reader)
    )
  }

  /**
   * Writes title before file. A null asset is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ContentfulAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.title)
    writer.name("file")
    contentfulLocalisedFieldOfFileMetaAdapter.toJson(writer, value_.file)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulAsset)"
}
