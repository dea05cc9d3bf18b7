/*
 * Converts locale-keyed JSON objects to ContentfulNullableLocalisedField, accepting a missing or
 * null en-US value. A bitmask records which parameters that have defaults were actually read. If
 * en-US was seen, the constructor is called directly; otherwise a synthetic constructor, found by
 * reflection, applies the Kotlin default. That constructor is looked up on first need and kept in
 * constructorRef.
 */
package com.gartedor.contentful.sync.model

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentfulNullableLocalisedFieldJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<ContentfulNullableLocalisedField<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("en-US")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0],
      emptySet(), "enUs")

  /**
   * Volatile makes a constructor cached by one thread visible to others; two threads racing would
   * each just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentfulNullableLocalisedField<T>>? = null

  public override fun fromJson(reader: JsonReader): ContentfulNullableLocalisedField<T> {
    var enUs: T? = null
    // Every bit starts set, meaning every defaulted parameter is unread; bit 0 stands for enUs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enUs = nullableTNullableAnyAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, which marks enUs as supplied even when its JSON value
          // was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"en-US": null} gives mask -2 and the direct call, while {} keeps mask -1 and
    // takes the reflective path, where the set bit 0 selects the default of null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      ContentfulNullableLocalisedField(
          enUs = enUs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentfulNullableLocalisedField<T>> =
          this.constructorRef ?: (ContentfulNullableLocalisedField::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ContentfulNullableLocalisedField<T>>).also { this.constructorRef = it }
      // The arguments match the looked-up signature: the erased enUs as Any, the int mask, and
      // null for the marker parameter.
      localConstructor.newInstance(
          enUs,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ContentfulNullableLocalisedField<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en-US")
    nullableTNullableAnyAdapter.toJson(writer, value_.enUs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(")
      append("ContentfulNullableLocalisedField")
      append(')')
    }
}
