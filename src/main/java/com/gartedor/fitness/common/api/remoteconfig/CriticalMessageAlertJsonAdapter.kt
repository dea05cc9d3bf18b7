/*
 * Reads and writes CriticalMessageAlert JSON for Moshi, handing the nested alert object to the
 * Alert adapter taken from the same Moshi instance. fromJson collects both fields into nullable
 * locals while scanning keys, then requires both once the object ends. toJson writes
 * androidOlderThan, then alert.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CriticalMessageAlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CriticalMessageAlert>() {
  private val options: Options = Options.of("androidOlderThan", "alert")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "androidOlderThan")
  /**
   * Resolved through moshi.adapter, which for Alert yields the generated AlertJsonAdapter.
   */
  private val alertAdapter: JsonAdapter<Alert> = moshi.adapter(Alert::class.java, emptySet(),
      "alert")

  override fun toString(): String = "GeneratedJsonAdapter(CriticalMessageAlert)"

  override fun fromJson(reader: JsonReader): CriticalMessageAlert {
    var androidOlderThan: Int? = null
    var alert: Alert? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for androidOlderThan throws at once instead of defaulting, because the
        // property is a non-null Int.
        0 -> androidOlderThan = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("androidOlderThan", "androidOlderThan", reader)
        1 -> alert = alertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert", "alert",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"androidOlderThan": 5} on its own ends the loop with alert still null and
    // throws missingProperty for alert.
    return CriticalMessageAlert(
        androidOlderThan = androidOlderThan ?: throw Util.missingProperty("androidOlderThan",
            "androidOlderThan", reader),
        alert = alert ?: throw Util.missingProperty("alert", "alert", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CriticalMessageAlert?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("androidOlderThan")
    intAdapter.toJson(writer, value.androidOlderThan)
    writer.name("alert")
    alertAdapter.toJson(writer, value.alert)
    writer.endObject()
  }
}
