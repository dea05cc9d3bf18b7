/*
 * Moshi adapter for Feature that maps the JSON keys type and androidMinVersion onto the properties
 * internalType and minVersion. fromJson scans the object once, filling nullable locals, and builds
 * Feature only after all three keys have been seen with non-null values. toJson writes the same
 * three keys back. The derived type property is not serialized; only internalType is.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Feature>() {
  /**
   * The index order here drives the when branches below: 0 is type, 1 is androidMinVersion and 2
   * is enabled.
   */
  private val options: Options = Options.of("type", "androidMinVersion", "enabled")
  /**
   * The last argument only names the property in error messages; it does not choose the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "internalType")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "minVersion")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  override fun fromJson(reader: JsonReader): Feature {
    var internalType: String? = null
    var minVersion: Int? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, here internalType and type.
        0 -> internalType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("internalType", "type", reader)
        1 -> minVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersion",
            "androidMinVersion", reader)
        2 -> enabled = booleanAdapter.fromJson(reader) 
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key overwrites the earlier local, so the last value wins.
    return Feature(
        internalType = internalType ?: throw Util.missingProperty("internalType", "type", reader),
        minVersion = minVersion ?: throw Util.missingProperty("minVersion", "androidMinVersion",
            reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Feature?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.internalType)
    writer.name("androidMinVersion")
    intAdapter.toJson(writer, value.minVersion)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
