/*
 * Converts WorkoutSummaryItem to and from a JSON object with a string under "type" and an integer
 * under "value". The "type" key maps to the internalType property, so the JSON names and the
 * property names differ. Both keys are required and may not be null, extra keys are ignored, and
 * writing emits type then value.
 */
package com.gartedor.contentful.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WorkoutSummaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSummaryItem>() {
  /**
   * Index 0 is type and index 1 is value, and the when branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "internalType")

  /**
   * Requests the primitive int type, so the value key must hold a JSON number that reads as an
   * Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): WorkoutSummaryItem {
    var internalType: String? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property, internalType, and the JSON key, type, so a failure
        // points to the right key.
        0 -> internalType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalType",
            "type", reader)
        // Errors for this field name the property value__ and the JSON key value.
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. For example, {"type":"x"} throws a missing-property error for
    // value.
    return WorkoutSummaryItem(
        internalType = internalType ?: throw Util.missingProperty("internalType", "type", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: WorkoutSummaryItem?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // Writes internalType back under the key type, mirroring the read mapping so a round trip
    // keeps both fields.
    stringAdapter.toJson(writer, `value`.internalType)
    writer.name("value")
    intAdapter.toJson(writer, `value`.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("WorkoutSummaryItem").append(')')
  }
}
