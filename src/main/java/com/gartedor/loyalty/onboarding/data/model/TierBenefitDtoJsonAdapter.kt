/*
 * Serialises TierBenefitDto as an object with "icon" and "description" keys, sharing one nullable
 * string adapter between them. fromJson makes a single pass, so a missing key stays null and a key
 * it does not know is ignored. toJson writes icon first, then description.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class TierBenefitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TierBenefitDto>() {
    /**
     * The order here fixes the selectName results used below: "icon" gives 0 and "description"
     * gives 1.
     */
    private val options: Options = Options.of("icon", "description")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): TierBenefitDto {
        var iconUrl: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconUrl = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result means neither option matched, so the name and its whole value
                    // are skipped before the loop checks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TierBenefitDto(iconUrl, description)
    }

    override fun toJson(writer: JsonWriter, value_: TierBenefitDto?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(TierBenefitDto)"
}
