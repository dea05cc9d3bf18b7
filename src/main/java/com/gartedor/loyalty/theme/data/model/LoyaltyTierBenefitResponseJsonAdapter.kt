/*
 * Converts LoyaltyTierBenefitResponse to and from JSON with Moshi. It reads each key by option
 * index into a nullable local and builds the object only once the whole JSON object has been
 * consumed. Both fields are required and must be non-null, and one string adapter serves both.
 */
package com.gartedor.loyalty.theme.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyTierBenefitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyTierBenefitResponse>() {

    /**
     * The capacity 48 fits the result exactly: 21 characters for the prefix, 26 for the class name
     * and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoyaltyTierBenefitResponse").append(')')
    }

    /**
     * The position of each name here is the value selectName returns, so the when branches below
     * must keep this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("description", "icon")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): LoyaltyTierBenefitResponse {
        var description: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so both its name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while a repeated key just overwrites the
                // earlier value.
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that fails here as a missing
        // property.
        return LoyaltyTierBenefitResponse(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyTierBenefitResponse?) {
        // Null values are refused, so a caller has to wrap this adapter with nullSafe to write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
