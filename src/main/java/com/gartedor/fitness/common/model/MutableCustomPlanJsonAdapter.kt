/*
 * Converts MutableCustomPlan to and from JSON with Moshi, reading id, name, days and notes in any
 * order and skipping unknown keys. Explicit nulls are rejected for every property, and an absent
 * name or days raises missingProperty. An absent id or notes leaves its bit set in mask0. That
 * routes construction through the cached Kotlin defaults constructor, so the class supplies its
 * generated id or empty notes.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class MutableCustomPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MutableCustomPlan>() {
  @Volatile
  private var constructorRef: Constructor<MutableCustomPlan>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "days",
      "notes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val arrayListOfMutableCustomDayAdapter: JsonAdapter<ArrayList<MutableCustomDay>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MutableCustomDay::class.java), emptySet(), "days")

  override fun fromJson(reader: JsonReader): MutableCustomPlan {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var days: ArrayList<MutableCustomDay>? = null
    var notes: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id",
                "id", reader)
          }

          // Bit 0 marks id as read and is cleared only after the null check.
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name",
                "name", reader)
          }
        }

        2 -> {
          days = arrayListOfMutableCustomDayAdapter.fromJson(reader)
          if (days == null) {
            throw unexpectedNull("days",
                "days", reader)
          }
        }

        3 -> {
          notes = stringAdapter.fromJson(reader)
          if (notes == null) {
            throw unexpectedNull("notes",
                "notes", reader)
          }

          mask0 = mask0 and 8.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: MutableCustomPlan
    // -10 is ~9, with 9 = 1 + 8, so both id and notes were read and the casts cannot meet null.
    // Example: JSON without notes gives mask0 = -1 and ~1 = -2, which takes the reflective branch.
    if (mask0 == -10) {
      @Suppress("UNCHECKED_CAST")
      result = MutableCustomPlan(id as String,
          name ?: throw missingProperty("name", "name", reader),
          days ?: throw missingProperty("days", "days", reader), notes as String)

    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef

      if (localConstructor == null) {
        // The types are the four properties, then the int mask and the marker that select the
        // synthetic defaults constructor; the result is cached in constructorRef.
        localConstructor = MutableCustomPlan::class.java.getDeclaredConstructor(String::class.java, String::class.java, ArrayList::class.java, String::class.java, Integer::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      // Passes null for an absent id or notes; the set bit in mask0 makes the constructor use the
      // declared default instead.
      result = localConstructor.newInstance(id, name ?: throw missingProperty("name", "name",
          reader), days ?: throw missingProperty("days", "days", reader), notes, mask0, null)
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: MutableCustomPlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All four properties are written, so a generated id is persisted and is read back unchanged.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("days")
    arrayListOfMutableCustomDayAdapter.toJson(writer, value_.days)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)

    writer.endObject()
  }

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(MutableCustomPlan)") }
}
