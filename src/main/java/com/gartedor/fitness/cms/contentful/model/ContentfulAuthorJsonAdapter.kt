/*
 * Converts ContentfulAuthor to and from a JSON object with one required key, "name", whose value
 * is a localised string field. The field's own adapter is looked up from Moshi once at
 * construction and reused for every read and write. Unknown keys are skipped, a null or missing
 * "name" throws, and writing a null author throws.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulAuthorJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulAuthor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  /**
   * The parameterized type tells Moshi to resolve ContentfulLocalisedField with String as its type
   * argument.
   */
  private val contentfulLocalisedFieldOfStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String>> =
      moshi.adapter(
          Types.newParameterizedType(
              ContentfulLocalisedField::class.java, String::class.java),
          emptySet(),
          "name")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContentfulAuthor").append(')')
    }

  override fun fromJson(reader: JsonReader): ContentfulAuthor {
    var name: ContentfulLocalisedField<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately, so the null local below can only mean the key never
        // appeared.
        0 -> name =
            contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing "name" is reported only after the whole object is read.
    return ContentfulAuthor(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentfulAuthor?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
