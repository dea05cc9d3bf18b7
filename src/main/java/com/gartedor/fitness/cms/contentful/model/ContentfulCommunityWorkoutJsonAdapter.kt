/*
 * Reads and writes a ContentfulCommunityWorkout as one JSON object with Moshi. The constructor
 * asks the Moshi instance for one adapter per field type. fromJson walks the object's keys,
 * matches each against a fixed name table, hands the value to that key's adapter and keeps it in a
 * local, then builds the model once the object is closed. Six fields are required and fail the
 * read when they are null or absent; the rest may be null. toJson writes the same keys back in
 * table order, so the JSON keys, not the Kotlin property names, round-trip.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Date

/**
 * Every field adapter is looked up in the constructor, so a type the Moshi instance can't adapt
 * fails when this adapter is built rather than on the first read.
 */
class ContentfulCommunityWorkoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulCommunityWorkout>() {

    /**
     * selectName returns a key's position in this list, or -1 for any other key, and fromJson's
     * when-branches are numbered by that position; adding, removing or reordering a name here
     * without renumbering those branches sends values into the wrong locals. The table holds JSON
     * keys, several of which differ from the model's property names: equipmentFilters,
     * newUntilDate, bodyArea, authorLinks and environment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "heroImage",
        "heroVideo",
        "image",
        "workoutType",
        "summary",
        "equipment",
        "equipmentFilters",
        "newUntilDate",
        "workoutLevel",
        "description",
        "duration",
        "bodyArea",
        "authorName",
        "authorLinks",
        "mainVideo",
        "workoutFormats",
        "environment"
    )

    /**
     * Shared by the name, description and authorName keys in both directions. The third argument
     * only names the field in Moshi's error messages when the lookup fails.
     */
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ),
            setOf(),
            "name"
        )

    /**
     * Used for both heroImage and image. Both are required, so the caller rejects a null read from
     * it.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> =
        moshi.adapter(
            newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java),
            setOf(),
            "heroImage"
        )

    /**
     * Stored without a null check, so both a JSON null and a missing heroVideo key leave the
     * property null.
     */
    private val nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulNullableLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ),
            setOf(),
            "heroVideo"
        )

    /**
     * Asks Moshi for the same generic type as the mainVideo adapter. Only the nullable Kotlin type
     * differs, which lets workoutType stay null.
     */
    private val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ),
            setOf(),
            "workoutType"
        )

    /**
     * Nested parameterized type: a localised field whose value is a List of WorkoutSummaryItem.
     */
    private val nullableContentfulLocalisedFieldOfListOfWorkoutSummaryItemAdapter: JsonAdapter<ContentfulLocalisedField<List<WorkoutSummaryItem>>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                newParameterizedType(
                    List::class.java,
                    WorkoutSummaryItem::class.java
                )
            ),
            setOf(),
            "summary"
        )

    /**
     * Serves three optional keys, equipment, equipmentFilters and workoutFormats, all lists of
     * entry links.
     */
    private val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                newParameterizedType(
                    List::class.java,
                    ContentfulEntryLink::class.java
                )
            ),
            setOf(),
            "equipment"
        )

    /**
     * Reads the newUntilDate key. The label names the model property newUntil.
     */
    private val nullableContentfulNullableLocalisedFieldOfDateAdapter: JsonAdapter<ContentfulNullableLocalisedField<Date>?> =
        moshi.adapter(
            newParameterizedType(ContentfulNullableLocalisedField::class.java, Date::class.java),
            setOf(),
            "newUntil"
        )

    /**
     * Same type as the required String adapter above, but kept under a nullable type for the two
     * optional String keys, workoutLevel and environment.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ),
            setOf(),
            "workoutLevel"
        )

    /**
     * Int::class.javaObjectType asks for java.lang.Integer, because a type argument can't be the
     * primitive int.
     */
    private val nullableContentfulLocalisedFieldOfIntAdapter: JsonAdapter<ContentfulLocalisedField<Int>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                Int::class.javaObjectType
            ),
            setOf(),
            "duration"
        )

    /**
     * Reads the bodyArea key into the model's bodyAreas property. Each list element goes through
     * Moshi's adapter for BodyArea.
     */
    private val nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter: JsonAdapter<ContentfulLocalisedField<List<BodyArea>>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                newParameterizedType(
                    List::class.java,
                    BodyArea::class.java
                )
            ),
            setOf(),
            "bodyAreas"
        )

    /**
     * Reads authorLinks, which the model stores as socialLinks.
     */
    private val nullableContentfulLocalisedFieldOfListOfStringAdapter: JsonAdapter<ContentfulLocalisedField<List<String>>?> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            ),
            setOf(),
            "socialLinks"
        )

    /**
     * Non-null Kotlin type because mainVideo is required; fromJson rejects a JSON null from it.
     */
    private val contentfulLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>> =
        moshi.adapter(
            newParameterizedType(
                ContentfulLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ),
            setOf(),
            "mainVideo"
        )

    /**
     * Keys may come in any order, unknown keys are ignored, and a key seen twice keeps its last
     * value. For example, an object with all required keys plus "extra": 1 reads fine. An object
     * lacking "mainVideo" gets through the loop and then throws missingProperty for mainVideo.
     */
    override fun fromJson(reader: JsonReader): ContentfulCommunityWorkout {
        // Every local starts null, so after the loop a null required local means its key never
        // appeared.
        var name: ContentfulLocalisedField<String>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null
        var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var workoutType: ContentfulLocalisedField<ContentfulEntryLink>? =
            null
        var summary: ContentfulLocalisedField<List<WorkoutSummaryItem>>? =
            null
        var equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>? =
            null
        var equipmentFilters: ContentfulLocalisedField<List<ContentfulEntryLink>>? =
            null
        var newUntilDate: ContentfulNullableLocalisedField<Date>? = null
        var workoutLevel: ContentfulLocalisedField<String>? = null
        var description: ContentfulLocalisedField<String>? = null
        var duration: ContentfulLocalisedField<Int>? = null
        var bodyArea: ContentfulLocalisedField<List<BodyArea>>? = null
        var authorName: ContentfulLocalisedField<String>? = null
        var authorLinks: ContentfulLocalisedField<List<String>>? = null
        var mainVideo: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>? =
            null
        var workoutEnvironment: ContentfulLocalisedField<String>? = null
        // The reader must be positioned at a JSON object; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key holding an explicit JSON null fails at once with unexpectedNull,
                // which names the property and its JSON key.
                0 -> {
                    name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }
                1 -> {
                    heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "heroImage",
                            "heroImage",
                            reader
                        )
                }
                // Optional: whatever the adapter returns, null included, is kept without a check.
                2 -> heroVideo =
                    nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(
                        reader
                    )
                3 -> {
                    image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "image",
                            "image",
                            reader
                        )
                }
                4 -> workoutType =
                    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(
                        reader
                    )
                5 -> summary =
                    nullableContentfulLocalisedFieldOfListOfWorkoutSummaryItemAdapter.fromJson(
                        reader
                    )
                6 -> equipment =
                    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(
                        reader
                    )
                // Reuses the equipment adapter. The value lands in its own local and only later
                // maps to the equipmentFilter parameter.
                7 -> equipmentFilters =
                    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(
                        reader
                    )
                8 -> newUntilDate =
                    nullableContentfulNullableLocalisedFieldOfDateAdapter.fromJson(reader)
                9 -> workoutLevel =
                    nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                10 -> {
                    description = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }
                11 -> duration = nullableContentfulLocalisedFieldOfIntAdapter.fromJson(reader)
                12 -> bodyArea =
                    nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.fromJson(reader)
                13 -> {
                    authorName = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "authorName",
                            "authorName",
                            reader
                        )
                }
                14 -> {
                    authorLinks =
                        nullableContentfulLocalisedFieldOfListOfStringAdapter.fromJson(reader)
                }
                15 -> {
                    mainVideo =
                        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "mainVideo",
                                "mainVideo",
                                reader
                            )
                }
                16 -> {
                    workoutFormats =
                        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(
                            reader
                        )
                }
                17 -> {
                    workoutEnvironment =
                        nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object for any enclosing
        // adapter.
        reader.endObject()
        // A required local that is still null here throws missingProperty, and the first such
        // field in argument order is the one reported. Optional locals pass through as null.
        // Several locals go to differently named parameters: equipmentFilters to equipmentFilter,
        // newUntilDate to newUntil, bodyArea to bodyAreas and authorLinks to socialLinks.
        @Suppress("USELESS_CAST") val result = ContentfulCommunityWorkout(
            name = name ?: throw missingProperty("name", "name", reader),
            heroImage = heroImage ?: throw missingProperty("heroImage", "heroImage", reader),
            heroVideo = heroVideo,
            image = image ?: throw missingProperty("image", "image", reader),
            workoutType = workoutType,
            summary = summary,
            equipment = equipment,
            equipmentFilter = equipmentFilters,
            newUntil = newUntilDate,
            workoutLevel = workoutLevel,
            description = description ?: throw missingProperty("description", "description", reader),
            duration = duration,
            bodyAreas = bodyArea,
            authorName = authorName ?: throw missingProperty("authorName", "authorName", reader),
            socialLinks = authorLinks,
            mainVideo = mainVideo ?: throw missingProperty("mainVideo", "mainVideo", reader),
            workoutFormats = workoutFormats,
            workoutEnvironment = workoutEnvironment
        ) as ContentfulCommunityWorkout
        return result
    }

    /**
     * A null value is refused instead of being written as JSON null. Otherwise all eighteen keys
     * are written in the same order as the options table, and optional properties are handed to
     * their adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulCommunityWorkout?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.name)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.heroImage)
        writer.name("heroVideo")
        nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.heroVideo
        )
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
        writer.name("workoutType")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.workoutType
        )
        writer.name("summary")
        nullableContentfulLocalisedFieldOfListOfWorkoutSummaryItemAdapter.toJson(
            writer,
            value.summary
        )
        writer.name("equipment")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.equipment
        )
        // The model's equipmentFilter goes out under the JSON key equipmentFilters so fromJson can
        // read it back. bodyAreas, socialLinks and workoutEnvironment below are likewise written
        // under bodyArea, authorLinks and environment.
        writer.name("equipmentFilters")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.equipmentFilter
        )
        writer.name("newUntilDate")
        nullableContentfulNullableLocalisedFieldOfDateAdapter.toJson(writer, value.newUntil)
        writer.name("workoutLevel")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.workoutLevel)
        writer.name("description")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.description)
        writer.name("duration")
        nullableContentfulLocalisedFieldOfIntAdapter.toJson(writer, value.duration)
        writer.name("bodyArea")
        nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.toJson(writer, value.bodyAreas)
        writer.name("authorName")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.authorName)
        writer.name("authorLinks")
        nullableContentfulLocalisedFieldOfListOfStringAdapter.toJson(writer, value.socialLinks)
        writer.name("mainVideo")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.mainVideo)
        writer.name("workoutFormats")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.workoutFormats
        )
        writer.name("environment")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.workoutEnvironment)
        writer.endObject()
    }

    /**
     * Fixed label for debug output. The 61 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(")
        append("ContentfulDravaLio")
        append(')')
    }
}
