/*
 * Converts a Contentful athlete plan entry between JSON and ContentfulAthletePlan using Moshi. The
 * constructor asks the supplied Moshi for one delegate adapter per field type, and fromJson and
 * toJson then hand each JSON key's value to the matching delegate. Reading matches keys against a
 * fixed options list, whose index order picks the branch taken, and collects values into locals.
 * The plan is built only after the object ends, so a missing required key is reported once the
 * whole object has been read. Writing emits all sixteen keys in the same order as that list.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Holds no per-call state, so one instance can serve every read and write. All delegate adapters
 * are resolved eagerly here, and a Moshi unable to supply any of them makes construction fail
 * rather than a later read.
 */
class ContentfulAthletePlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentfulAthletePlan>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson: "description" is index 5 and fills about, "goal" is index 10
     * and fills goalLink. A new key must be appended and given a branch of its own, or existing
     * indices shift.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options
        .of(
            "name",
            "image",
            "heroImage",
            "headerDurationText",
            "detailDurationText",
            "description",
            "workoutList",
            "schedule",
            "heroVideo",
            "newUntilDate",
            "goal",
            "quote",
            "tagline",
            "level",
            "repeatForWeeks",
            "author",
        )
    /**
     * Used for the required keys name and description, so a JSON null for either is rejected in
     * fromJson. The last argument only labels the lookup and does not pick the JSON key.
     */
    @JvmField
    val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String?>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java,
            ),
            emptySet(),
            "name",
        )
    /**
     * Shared by image and heroImage, since both hold the same localised asset link type.
     */
    @JvmField
    val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink?>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                AssetLink::class.java,
            ),
            emptySet(),
            "image",
        )
    /**
     * Resolves the same type as the plain localised string adapter. It is kept apart so the two
     * duration texts can be read as optional, with no null check after the call.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfNullableStringAdapter:
        JsonAdapter<ContentfulLocalisedField<String?>?> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulLocalisedField::class.java,
            String::class.java,
        ),
        emptySet(),
        "headerDurationText",
    )
    /**
     * The element type is built as a nested parameterized type, so the delegate decodes a
     * localised list of entry links rather than a raw list.
     */
    @JvmField
    val contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulLocalisedField::class.java,
            Types.newParameterizedType(
                List::class.java,
                ContentfulEntryLink::class.java,
            ),
        ),
        emptySet(),
        "workouts",
    )
    /**
     * Backs the optional "schedule" key, so an absent or null schedule leaves daySchedule null
     * rather than failing.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfListOfContentfulPlanDayAdapter:
        JsonAdapter<ContentfulLocalisedField<List<ContentfulPlanDay>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    ContentfulPlanDay::class.java,
                ),
            ),
            emptySet(),
            "daySchedule",
        )
    /**
     * Shared by heroVideo and goalLink, which both use ContentfulNullableLocalisedField wrapping
     * an entry link, unlike authorReference, which uses the plain localised wrapper.
     */
    @JvmField
    val nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink?>?> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulNullableLocalisedField::class.java,
            ContentfulEntryLink::class.java,
        ),
        emptySet(),
        "heroVideo",
    )
    /**
     * Dates are decoded by whatever Date adapter the Moshi instance provides. This class adds no
     * date format of its own.
     */
    @JvmField
    val nullableContentfulNullableLocalisedFieldOfDateAdapter:
        JsonAdapter<ContentfulNullableLocalisedField<Date>?> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulNullableLocalisedField::class.java,
            Date::class.java,
        ),
        emptySet(),
        "newUntil",
    )
    /**
     * Shared by quote, tagline and level, all optional localised strings.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfStringAdapter:
        JsonAdapter<ContentfulLocalisedField<String?>?> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulLocalisedField::class.java,
            String::class.java,
        ),
        emptySet(),
        "quote",
    )
    /**
     * Integer::class.java gives the boxed Java type, which matches the nullable Int type argument.
     * Int::class.java would name the primitive int.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfIntAdapter: JsonAdapter<ContentfulLocalisedField<Int?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Integer::class.java,
            ),
            emptySet(),
            "repeatFor",
        )
    /**
     * Backs the optional "author" key, read into authorReference.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink?>?> = moshi.adapter(
        Types.newParameterizedType(
            ContentfulLocalisedField::class.java,
            ContentfulEntryLink::class.java,
        ),
        emptySet(),
        "authorReference",
    )

    /**
     * Fixed label naming the target type, returned whatever the adapter holds.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContentfulAthletePlan)"

    /**
     * Reads one JSON object. A required key whose value is JSON null throws unexpectedNull at
     * once, and a required key that never appears throws missingProperty after endObject. Optional
     * keys end up null whether absent or null. If a key repeats, its last value wins, because each
     * branch overwrites its local.
     */
    @Suppress("UNCHECKED_CAST", "CyclomaticComplexMethod", "NestedBlockDepth", "LongMethod", "ReturnCount")
    override fun fromJson(reader: JsonReader): ContentfulAthletePlan {
        // Every local starts null so that "never seen" can be told apart from "seen" when the plan
        // is built at the end.
        var name: ContentfulLocalisedField<String?>? = null
        var image: ContentfulLocalisedField<AssetLink?>? = null
        var heroImage: ContentfulLocalisedField<AssetLink?>? = null
        var headerDurationText: ContentfulLocalisedField<String?>? = null
        var detailDurationText: ContentfulLocalisedField<String?>? = null
        var about: ContentfulLocalisedField<String?>? = null
        var workouts: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var daySchedule: ContentfulLocalisedField<List<ContentfulPlanDay>>? = null
        var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink?>? = null
        var newUntil: ContentfulNullableLocalisedField<Date>? = null
        var goalLink: ContentfulNullableLocalisedField<ContentfulEntryLink?>? = null
        var quote: ContentfulLocalisedField<String?>? = null
        var tagLine: ContentfulLocalisedField<String?>? = null
        var planLevel: ContentfulLocalisedField<String?>? = null
        var repeatFor: ContentfulLocalisedField<Int?>? = null
        var authorReference: ContentfulLocalisedField<ContentfulEntryLink?>? = null
        // The reader must be positioned at an object, otherwise beginObject throws before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives 0 to 15 for known keys and -1 for anything else, so these branches cover every
            // result and no else is needed.
            when (reader.selectName(options)) {
                0 -> {
                    name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    // The check rejects an explicit JSON null straight away and reports both the
                    // property name and the JSON key.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                2 -> {
                    heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    if (heroImage == null) {
                        throw Util.unexpectedNull("heroImage", "heroImage", reader)
                    }
                }
                // No null check follows, so "headerDurationText": null leaves the local null, just
                // as a missing key does.
                3 -> headerDurationText =
                    nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(
                        reader,
                    )
                4 -> detailDurationText =
                    nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(
                        reader,
                    )
                5 -> {
                    about = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    if (about == null) {
                        // The property is about but the JSON key is description, so the error
                        // reports both names. Index 6 does the same for workouts and workoutList.
                        throw Util.unexpectedNull("about", "description", reader)
                    }
                }
                6 -> {
                    workouts = contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                    if (workouts == null) {
                        throw Util.unexpectedNull("workouts", "workoutList", reader)
                    }
                }
                // The JSON key is "schedule" but the property is daySchedule. The value is
                // optional and is not checked.
                7 -> daySchedule =
                    nullableContentfulLocalisedFieldOfListOfContentfulPlanDayAdapter.fromJson(
                        reader,
                    )
                8 -> heroVideo =
                    nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(
                        reader,
                    )
                9 -> newUntil = nullableContentfulNullableLocalisedFieldOfDateAdapter.fromJson(reader)
                // Reuses the heroVideo adapter for the "goal" key, because both hold the same
                // nullable localised entry link type.
                10 -> goalLink =
                    nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(
                        reader,
                    )
                11 -> quote = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                12 -> tagLine = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                13 -> planLevel = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                14 -> repeatFor = nullableContentfulLocalisedFieldOfIntAdapter.fromJson(reader)
                15 -> authorReference =
                    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(
                        reader,
                    )
                -1 -> {
                    // Both calls are needed for an unknown key: skipName consumes the key and
                    // skipValue the whole nested value, which keeps the reader aligned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before validation, so a missing-property error is raised with the
        // reader past the whole object.
        reader.endObject()
        // The elvis throws enforce the five required properties. For example, JSON holding only
        // name and image fails on heroImage, the first missing one in this order, and never
        // reaches about or workouts.
        return ContentfulAthletePlan(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            headerDurationText = headerDurationText,
            detailDurationText = detailDurationText,
            about = about ?: throw Util.missingProperty("about", "description", reader),
            workouts = workouts ?: throw Util.missingProperty("workouts", "workoutList", reader),
            daySchedule = daySchedule,
            heroVideo = heroVideo,
            newUntil = newUntil,
            goalLink = goalLink,
            quote = quote,
            tagLine = tagLine,
            planLevel = planLevel,
            repeatFor = repeatFor,
            authorReference = authorReference,
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as the options list. Optional
     * properties are not skipped: a null value is still passed to its delegate, and that adapter
     * decides how it appears in the output.
     */
    @Suppress("LongMethod")
    override fun toJson(
        writer: JsonWriter,
        value: ContentfulAthletePlan?,
    ) {
        // A null plan is refused here. Wrapping this adapter with nullSafe() lets a null be
        // written as JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.name)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.heroImage)
        // A null headerDurationText still gets its key written first, so its delegate must accept
        // a null value.
        writer.name("headerDurationText")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(
            writer,
            value.headerDurationText,
        )
        writer.name("detailDurationText")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(
            writer,
            value.detailDurationText,
        )
        writer.name("description")
        // Writes about back under "description", mirroring the mapping used when reading.
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.about)
        writer.name("workoutList")
        contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.workouts,
        )
        // Written under "schedule" to mirror the read side, where index 7 fills daySchedule.
        writer.name("schedule")
        nullableContentfulLocalisedFieldOfListOfContentfulPlanDayAdapter.toJson(
            writer,
            value.daySchedule,
        )
        writer.name("heroVideo")
        nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.heroVideo,
        )
        writer.name("newUntilDate")
        nullableContentfulNullableLocalisedFieldOfDateAdapter.toJson(writer, value.newUntil)
        // goalLink goes out under "goal" through the same adapter used for heroVideo, matching the
        // read side.
        writer.name("goal")
        nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.goalLink,
        )
        writer.name("quote")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.quote)
        writer.name("tagline")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.tagLine)
        writer.name("level")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.planLevel)
        writer.name("repeatForWeeks")
        // Written under "repeatForWeeks", the key that index 14 reads back into repeatFor.
        nullableContentfulLocalisedFieldOfIntAdapter.toJson(writer, value.repeatFor)
        writer.name("author")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.authorReference,
        )
        // Closing the object here finishes the single object this call writes. The writer is left
        // open for the caller.
        writer.endObject()
    }
}
