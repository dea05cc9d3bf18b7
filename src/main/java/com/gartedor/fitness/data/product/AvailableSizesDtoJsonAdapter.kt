/*
 * Reads and writes AvailableSizesDto as a JSON object with one optional "size" key. fromJson
 * matches each key against options and decodes "size" through the shared nullable string adapter,
 * and toJson writes that key back through the same adapter.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts AvailableSizesDto to and from a JSON object; unknown keys are skipped.
 */
internal class AvailableSizesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableSizesDto>() {
    /**
     * Index 0 here is the 0 branch in fromJson.
     */
    private val options: Options = Options.of("size")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(AvailableSizesDto)"

    override fun fromJson(reader: JsonReader): AvailableSizesDto {
        var size: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key and a null value both leave size null, and a repeated key keeps
                // its last value.
                0 -> size = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AvailableSizesDto(size = size)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableSizesDto?) {
        // A null DTO is rejected, so wrap with nullSafe() where one may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
