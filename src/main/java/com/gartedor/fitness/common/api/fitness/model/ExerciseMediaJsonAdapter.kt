/*
 * Turns a JSON object into an ExerciseMedia and writes one back. The JSON keys differ from the
 * property names, so errors report both. Image and movement video are required, and the
 * explanation video is optional. Reading takes the keys in any order into local variables and
 * builds the object only after the closing brace.
 */
package com.gartedor.fitness.common.api.fitness.model

import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExerciseMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseMedia>() {
  /**
   * Positions here are the indexes matched in fromJson, so reordering them breaks the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "image",
    "videoMovement",
    "videoFull"
  )

  private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")
  private val nullableUrlAdapter: JsonAdapter<URL?> =
    moshi.adapter(URL::class.java, emptySet(), "explanationVideoUrl")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ExerciseMedia").append(')')
  }

  override fun fromJson(reader: JsonReader): ExerciseMedia {
    var _imageUrl: URL? = null
    var _movementVideoUrl: URL? = null
    var _explanationVideoUrl: URL? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required URL throws at once and names both the property and the
        // JSON key.
        0 -> _imageUrl =
          urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image", reader)

        1 -> _movementVideoUrl =
          urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "movementVideoUrl",
            "videoMovement",
            reader
          )

        // Null or absent videoFull both leave the field null without an error.
        2 -> _explanationVideoUrl = nullableUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips unknown keys with their whole value; the loop then goes on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared throw here; image is checked before videoMovement.
    val imageUrl =
      _imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader)
    val movementVideoUrl = _movementVideoUrl
      ?: throw Util.missingProperty("movementVideoUrl", "videoMovement", reader)
    val explanationVideoUrl = _explanationVideoUrl
    return ExerciseMedia(
      imageUrl = imageUrl,
      movementVideoUrl = movementVideoUrl,
      explanationVideoUrl = explanationVideoUrl
    )
  }

  /**
   * A null ExerciseMedia throws; callers that need nulls must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ExerciseMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    urlAdapter.toJson(writer, value_.imageUrl)
    writer.name("videoMovement")
    urlAdapter.toJson(writer, value_.movementVideoUrl)
    writer.name("videoFull")
    nullableUrlAdapter.toJson(writer, value_.explanationVideoUrl)
    writer.endObject()
  }
}
