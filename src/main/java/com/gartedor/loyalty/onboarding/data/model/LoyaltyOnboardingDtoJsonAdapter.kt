/*
 * Converts LoyaltyOnboardingDto to and from a JSON object with nine keys. Six text fields share
 * one nullable string adapter. The earning-option and tiered-benefit arrays go through list
 * adapters that Moshi supplies for XpEarningOptionDto and TieredBenefitsDto, so their elements are
 * parsed by whatever adapters Moshi holds for those types. fromJson fills one local per key and
 * builds the DTO only after the object closes. toJson writes the same keys back in the same order.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class LoyaltyOnboardingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyOnboardingDto>() {
    /**
     * Each name's position is the index selectName yields in fromJson, e.g. "earningOption" is 6
     * and "termsAndConditionsLinks" is 8; the when branches depend on this order.
     */
    private val options: Options = Options.of(
        "overviewTitle",
        "overviewDescription",
        "clubWelcomeTitle",
        "clubWelcomeDescription",
        "clubMobileMedia",
        "clubMobilePoster",
        "earningOption",
        "tieredBenefits",
        "termsAndConditionsLinks"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "overviewTitle")

    /**
     * Types.newParameterizedType builds the List<XpEarningOptionDto> type at runtime, because a
     * plain class literal cannot carry the element type; the tiered-benefits adapter below does
     * the same.
     */
    private val earningOptionListAdapter: JsonAdapter<List<XpEarningOptionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,XpEarningOptionDto::class.java),
            emptySet(), "earningOption")

    private val tieredBenefitsListAdapter: JsonAdapter<List<TieredBenefitsDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,TieredBenefitsDto::class.java),
            emptySet(), "tieredBenefits")

    override fun fromJson(reader: JsonReader): LoyaltyOnboardingDto {
        var overviewTitle: String? = null
        var overviewDescription: String? = null
        var clubWelcomeTitle: String? = null
        var clubWelcomeDescription: String? = null
        var clubMediaUrl: String? = null
        var clubMediaPoster: String? = null
        var earningOption: List<XpEarningOptionDto>? = null
        var tieredBenefits: List<TieredBenefitsDto>? = null
        var termsAndConditionLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> overviewTitle = stringAdapter.fromJson(reader)
                1 -> overviewDescription = stringAdapter.fromJson(reader)
                2 -> clubWelcomeTitle = stringAdapter.fromJson(reader)
                3 -> clubWelcomeDescription = stringAdapter.fromJson(reader)
                4 -> clubMediaUrl = stringAdapter.fromJson(reader)
                5 -> clubMediaPoster = stringAdapter.fromJson(reader)
                6 -> earningOption = earningOptionListAdapter.fromJson(reader)
                7 -> tieredBenefits = tieredBenefitsListAdapter.fromJson(reader)
                8 -> termsAndConditionLink = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped, name then value, so extra fields in the
                    // response do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their locals null, so parsing just {} yields a DTO whose nine fields
        // are all null.
        return LoyaltyOnboardingDto(overviewTitle, overviewDescription, clubWelcomeTitle,
            clubWelcomeDescription, clubMediaUrl, clubMediaPoster, earningOption, tieredBenefits,
            termsAndConditionLink)
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyOnboardingDto?) {
        // A null DTO cannot be written as an object here; a nullable result needs the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overviewTitle")
        stringAdapter.toJson(writer, value_.overviewTitle)
        writer.name("overviewDescription")
        stringAdapter.toJson(writer, value_.overviewDescription)
        writer.name("clubWelcomeTitle")
        stringAdapter.toJson(writer, value_.clubWelcomeTitle)
        writer.name("clubWelcomeDescription")
        stringAdapter.toJson(writer, value_.clubWelcomeDescription)
        writer.name("clubMobileMedia")
        stringAdapter.toJson(writer, value_.clubMediaUrl)
        writer.name("clubMobilePoster")
        // The poster URL is written under "clubMobilePoster", the same key fromJson reads at index
        // 5, so a written DTO reads back unchanged.
        stringAdapter.toJson(writer, value_.clubMediaPosterUrl)
        writer.name("earningOption")
        earningOptionListAdapter.toJson(writer, value_.earningOption)
        writer.name("tieredBenefits")
        tieredBenefitsListAdapter.toJson(writer, value_.tieredBenefits)
        writer.name("termsAndConditionsLinks")
        stringAdapter.toJson(writer, value_.termsAndConditionsLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyOnboardingDto)"
}
