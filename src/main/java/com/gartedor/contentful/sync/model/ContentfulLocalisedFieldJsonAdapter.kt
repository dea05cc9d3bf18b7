/*
 * Converts locale-keyed JSON objects to ContentfulLocalisedField, handing the inner value to the
 * adapter Moshi supplies for the single type argument. Only en-US is read and any other locale is
 * skipped. That key must be present and non-null, or parsing throws.
 */
package com.gartedor.contentful.sync.model

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulLocalisedFieldJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<ContentfulLocalisedField<T>>() {
  init {
    // types[0] picks the inner adapter, so exactly one resolved type argument is needed.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("en-US")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
      "enUs")

  public override fun fromJson(reader: JsonReader): ContentfulLocalisedField<T> {
    var enUs: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for en-US throws here, even when T itself is a nullable type.
        0 -> enUs = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enUs",
            "en-US", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If enUs is still null at this point, en-US never appeared, which is reported as
    // missingProperty.
    return ContentfulLocalisedField(
        enUs = enUs ?: throw Util.missingProperty("enUs", "en-US", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContentfulLocalisedField<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en-US")
    tNullableAnyAdapter.toJson(writer, value_.enUs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("ContentfulLocalisedField")
      append(')')
    }
}
