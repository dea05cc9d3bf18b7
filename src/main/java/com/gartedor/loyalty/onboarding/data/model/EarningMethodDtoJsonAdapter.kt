/*
 * Reads and writes EarningMethodDto as a JSON object with the keys "icon" and "description", and
 * one nullable string adapter serves both fields. fromJson walks the object once, so missing keys
 * stay null and unknown keys are passed over. toJson emits the keys in the same order.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class EarningMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EarningMethodDto>() {
    /**
     * selectName returns an index into this list, so 0 is icon and 1 is description; reordering it
     * would swap the branches below.
     */
    private val options: Options = Options.of("icon", "description")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): EarningMethodDto {
        var iconUrl: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconUrl = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name matched neither option; both name and value are skipped so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarningMethodDto(iconUrl, description)
    }

    override fun toJson(writer: JsonWriter, value_: EarningMethodDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EarningMethodDto)"
}
