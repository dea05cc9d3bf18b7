/*
 * Reads and writes CommunityAuthor as a JSON object with name, bio and links. fromJson collects
 * each known name into a local and skips unknown ones. It then calls the constructor directly,
 * since no parameter has a default. toJson writes the three fields in order. An explicit null
 * fails while reading, and a missing name fails after the object closes.
 */
package com.gartedor.contentful.sync.datamodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommunityAuthorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunityAuthor>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bio", "links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "links")

  /**
   * Capacity 37 equals the result's length: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CommunityAuthor").append(')')
  }

  override fun fromJson(reader: JsonReader): CommunityAuthor {
    var name: String? = null
    var bio: String? = null
    var links: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio",
            reader)
        2 -> links = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
            "links", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Any of the three still null here was never in the object, so missingProperty reports it by
    // name.
    return CommunityAuthor(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  /**
   * A null value_ throws; otherwise every field is written, with links passed through the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CommunityAuthor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("links")
    listOfStringAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
