/*
 * Converts LoyaltyTierResponse to and from JSON with Moshi, mapping the twelve JSON keys, most
 * prefixed with tier, onto the shorter Kotlin property names. Reading collects each key into a
 * nullable local by its option index and builds the object only after the JSON object closes, so
 * all twelve keys are required and none may be null. The benefit list goes to a list adapter,
 * which uses whatever adapter Moshi supplies for each benefit. Writing emits the keys in one fixed
 * order.
 */
package com.gartedor.loyalty.theme.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoyaltyTierResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyTierResponse>() {

    /**
     * The capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and
     * one for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LoyaltyTierResponse").append(')')
    }

    /**
     * Positions 0 to 11 here are the values selectName returns, and the when branches in fromJson
     * are keyed by them, so adding, removing or reordering a name means renumbering those
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id",
        "tierName", "tierQualifyingPoints", "tierIcon", "tierBenefits", "tierImage",
        "tierGradientTop", "tierGradientBottom", "tierHeroTextColour",
        "tierHeroTextGradientColour", "tierElementBackgroundColour",
        "tierForegroundTextColour")

    /**
     * One string adapter is shared by all eleven string properties.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is built from the parameterized type List<LoyaltyTierBenefitResponse>, so Moshi
     * resolves the element adapter itself; a plain List class would lose the element type.
     */
    val benefitsAdapter: JsonAdapter<List<LoyaltyTierBenefitResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyTierBenefitResponse::class.java), emptySet(), "benefits")

    /**
     * Each local starts null and stays null until its key is read, which is how absent keys are
     * detected at the end.
     */
    override fun fromJson(reader: JsonReader): LoyaltyTierResponse {
        var id: String? = null
        var name: String? = null
        var qualifyingPoints: String? = null
        var icon: String? = null
        var benefits: List<LoyaltyTierBenefitResponse>? = null
        var image: String? = null
        var gradientTop: String? = null
        var gradientBottom: String? = null
        var heroTextColour: String? = null
        var heroTextGradientColour: String? = null
        var elementBackgroundColour: String? = null
        var foregroundTextColour: String? = null
        // beginObject requires the current token to be a JSON object, so a top-level array or
        // string fails here before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName and skipValue drop
                    // that key and its whole value, even a nested object, and parsing carries on.
                    reader.skipName()
                    reader.skipValue()

                }
                // Each branch throws at once on an explicit null and names both the Kotlin
                // property and the JSON key, for example name and tierName; a repeated key simply
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "tierName", reader)
                2 -> qualifyingPoints = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "qualifyingPoints", "tierQualifyingPoints", reader)
                3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon", "tierIcon", reader)
                // An empty JSON array is accepted here and yields an empty list; only null fails.
                4 -> benefits = benefitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "benefits", "tierBenefits", reader)
                5 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "tierImage", reader)
                6 -> gradientTop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gradientTop", "tierGradientTop", reader)
                7 -> gradientBottom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradientBottom", "tierGradientBottom", reader)
                8 -> heroTextColour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroTextColour", "tierHeroTextColour", reader)
                9 -> heroTextGradientColour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroTextGradientColour", "tierHeroTextGradientColour",
                    reader)
                10 -> elementBackgroundColour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elementBackgroundColour", "tierElementBackgroundColour",
                    reader)
                11 -> foregroundTextColour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foregroundTextColour", "tierForegroundTextColour",
                    reader)

            }
        }
        // endObject must come after the loop so the reader is left past this object, ready for the
        // next element of a surrounding list.
        reader.endObject()
        // A null local means its key never appeared, so construction throws a missing-property
        // error. For example, JSON holding only id and tierName fails at qualifyingPoints, the
        // first absent field in argument order.
        return LoyaltyTierResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "tierName", reader),
            qualifyingPoints = qualifyingPoints ?: throw Util.missingProperty("qualifyingPoints", "tierQualifyingPoints", reader),
            icon = icon ?: throw Util.missingProperty("icon", "tierIcon", reader),
            benefits = benefits ?: throw Util.missingProperty("benefits", "tierBenefits", reader),
            image = image ?: throw Util.missingProperty("image", "tierImage", reader),
            gradientTop = gradientTop ?: throw Util.missingProperty("gradientTop", "tierGradientTop", reader),
            gradientBottom = gradientBottom ?: throw Util.missingProperty("gradientBottom", "tierGradientBottom", reader),
            heroTextColour = heroTextColour ?: throw Util.missingProperty("heroTextColour", "tierHeroTextColour", reader),
            heroTextGradientColour = heroTextGradientColour ?: throw Util.missingProperty("heroTextGradientColour", "tierHeroTextGradientColour",
                reader),
            elementBackgroundColour = elementBackgroundColour ?: throw Util.missingProperty("elementBackgroundColour", "tierElementBackgroundColour",
                reader),
            foregroundTextColour = foregroundTextColour ?: throw Util.missingProperty("foregroundTextColour", "tierForegroundTextColour",
                reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyTierResponse?) {
        // This adapter cannot write null, so callers must wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names in the same order as the options list, so output
        // read back by fromJson yields an equal object.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("tierName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tierQualifyingPoints")
        stringAdapter.toJson(writer, value_.qualifyingPoints)
        writer.name("tierIcon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("tierBenefits")
        // The benefit list is written as a JSON array, with each element written by the benefit
        // adapter that Moshi resolved for benefitsAdapter.
        benefitsAdapter.toJson(writer, value_.benefits)
        writer.name("tierImage")
        stringAdapter.toJson(writer, value_.image)
        writer.name("tierGradientTop")
        stringAdapter.toJson(writer, value_.gradientTop)
        writer.name("tierGradientBottom")
        stringAdapter.toJson(writer, value_.gradientBottom)
        writer.name("tierHeroTextColour")
        stringAdapter.toJson(writer, value_.heroTextColour)
        writer.name("tierHeroTextGradientColour")
        stringAdapter.toJson(writer, value_.heroTextGradientColour)
        writer.name("tierElementBackgroundColour")
        stringAdapter.toJson(writer, value_.elementBackgroundColour)
        writer.name("tierForegroundTextColour")
        stringAdapter.toJson(writer, value_.foregroundTextColour)
        writer.endObject()
    }
}
