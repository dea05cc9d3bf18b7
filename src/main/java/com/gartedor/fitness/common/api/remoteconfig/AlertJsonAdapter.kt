/*
 * Converts Alert to and from JSON with Moshi, which finds this class by name because Alert
 * requests a generated adapter. fromJson reads keys in any order into nullable locals, then builds
 * Alert only after the object is closed. toJson writes the three keys in a fixed order.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Alert>() {
  /**
   * selectName returns the index into this list, so the when branches 0, 1 and 2 must keep this
   * order.
   */
  private val options: Options = Options.of("title", "message", "buttonsType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val criticalMessageButtonTypeAdapter: JsonAdapter<CriticalMessageButtonType> =
      moshi.adapter(CriticalMessageButtonType::class.java, emptySet(), "buttonType")

  override fun toString(): String = "GeneratedJsonAdapter(Alert)"

  override fun fromJson(reader: JsonReader): Alert {
    var title: String? = null
    var message: String? = null
    var buttonType: CriticalMessageButtonType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, separately from an absent key,
        // which fails after the loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> message = stringAdapter.fromJson(reader) 
            ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> buttonType = criticalMessageButtonTypeAdapter.fromJson(reader) 
            ?: throw Util.unexpectedNull("buttonType", "buttonsType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is missing, construction throws; for example, an object with only
    // title and message throws missingProperty naming buttonsType.
    return Alert(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        buttonType = buttonType ?: throw Util.missingProperty("buttonType", "buttonsType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Alert?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("buttonsType")
    criticalMessageButtonTypeAdapter.toJson(writer, value.buttonType)
    writer.endObject()
  }
}
