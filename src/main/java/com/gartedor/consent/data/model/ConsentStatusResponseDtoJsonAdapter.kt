/*
 * Converts ConsentStatusResponseDto to and from a JSON object keyed "type" and "consented".
 * Reading walks the object once, matches each key against the options table and hands each value
 * to an adapter taken from Moshi at construction; writing emits both keys in that fixed order.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for class ConsentStatusResponseDto
 */
public class ConsentStatusResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentStatusResponseDto>() {
  /**
   * selectName returns the index in this list, so 0 means "type" and 1 means "consented", as the
   * branches below expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "consented")

  private val consentTypeDtoAdapter: JsonAdapter<ConsentTypeDto> =
      moshi.adapter(ConsentTypeDto::class.java, emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consented")

  public override fun fromJson(reader: JsonReader): ConsentStatusResponseDto {
    var type: ConsentTypeDto? = null
    var consented: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here; an absent "type" fails only after the whole object is
        // read, when the DTO is built.
        0 -> type = consentTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // A null or absent "consented" leaves the field null.
        1 -> consented = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ConsentStatusResponseDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        consented = consented
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsentStatusResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    consentTypeDtoAdapter.toJson(writer, value_.type)
    writer.name("consented")
    // Whether a null consented appears in the output depends on the writer's serializeNulls
    // setting.
    nullableBooleanAdapter.toJson(writer, value_.consented)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact output length: 21 for the prefix and its parenthesis, 24 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConsentStatusResponseDto").append(')') }
}
