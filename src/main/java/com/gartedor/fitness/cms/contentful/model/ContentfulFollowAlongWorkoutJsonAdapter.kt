/*
 * Converts ContentfulFollowAlongWorkout to and from a JSON object using one Moshi adapter per
 * field type. Every adapter is requested from moshi once, in the constructor, and reused on every
 * call, so moshi must be able to supply all of them when this class is built. fromJson walks the
 * object's keys and turns each matched key into an index through options. It decodes each value
 * with the adapter kept for that field's type and holds it in a local until the object ends, and
 * only then constructs the model. toJson writes the same keys back in a fixed order. Several
 * fields share one adapter instance because they share a type, and whether a field is required is
 * decided by the null checks in fromJson, not by which adapter reads it.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.FollowAlongWorkout
import lib.core.json.types.generic.util.CollectionTypes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes ContentfulFollowAlongWorkout as a JSON object. Nine fields are required: name,
 * heroImage, heroVideo, image, description, subtitle, introVideo, mainVideo and rounds. The rest
 * may be absent and then stay null.
 */
class ContentfulFollowAlongWorkoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulFollowAlongWorkout>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key shifts every later branch. Several keys
     * differ from property names: "equipmentFilters" fills equipmentFilter, "newUntilDate" fills
     * newUntil, "bodyArea" fills bodyAreas, "exerciseImages" fills exerciseImageIds and
     * "environment" fills workoutEnvironment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "heroImage",
        "heroVideo",
        "image",
        "workoutType",
        "equipment",
        "equipmentFilters",
        "newUntilDate",
        "workoutLevel",
        "description",
        "duration",
        "author",
        "bodyArea",
        "subtitle",
        "introVideo",
        "mainVideo",
        "rounds",
        "exerciseImages",
        "workoutFormats",
        "environment"
    )
    /**
     * Shared by name, description and subtitle. The trailing string only labels this lookup; the
     * parameterized type decides which adapter comes back.
     */
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            String::class.java
        ),
        emptySet(),
        "name"
    )
    /**
     * Serves both heroImage and image; both keys are required, and each branch that uses this
     * adapter throws if it yields null.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            AssetLink::class.java
        ),
        emptySet(),
        "heroImage"
    )
    /**
     * Used only for heroVideo, the one required field whose wrapper is
     * ContentfulNullableLocalisedField rather than ContentfulLocalisedField.
     */
    private val contentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulNullableLocalisedField::class.java,
            ContentfulEntryLink::class.java
        ),
        emptySet(),
        "heroVideo"
    )
    /**
     * Same type as the introVideo adapter below, used for the optional workoutType and author;
     * both of those branches store its result unchecked, while the introVideo and mainVideo
     * branches reject null.
     */
    private val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            ContentfulEntryLink::class.java
        ),
        emptySet(),
        "workoutType"
    )
    /**
     * Shared by three optional list fields, equipment, equipmentFilter and workoutFormats, so any
     * change to how these lists decode affects all three.
     */
    private val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java, CollectionTypes.newParameterizedType(
                List::class.java,
                ContentfulEntryLink::class.java
            )
        ),
        emptySet(),
        "equipment"
    )
    /**
     * Used only for newUntil, which is optional at two levels: the property itself is nullable,
     * and its type is the nullable-field wrapper rather than ContentfulLocalisedField.
     */
    private val nullableContentfulNullableLocalisedFieldOfDateAdapter:
            JsonAdapter<ContentfulNullableLocalisedField<Date>> = moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulNullableLocalisedField::class.java,
            Date::class.java
        ),
        emptySet(),
        "newUntil"
    )
    /**
     * Same type as the name adapter but kept apart for the optional workoutLevel and
     * workoutEnvironment, whose branches store a null result instead of throwing.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            String::class.java
        ),
        emptySet(),
        "workoutLevel"
    )
    /**
     * Integer is the runtime class of a boxed Int type argument, while Int::class.java would name
     * primitive int instead.
     */
    private val nullableContentfulLocalisedFieldOfIntAdapter: JsonAdapter<ContentfulLocalisedField<Int>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            Integer::class.java
        ),
        emptySet(),
        "duration"
    )
    /**
     * Used only for bodyAreas; each list element decodes as a BodyArea through whatever adapter
     * moshi holds for that type.
     */
    private val nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter: JsonAdapter<ContentfulLocalisedField<List<BodyArea>>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java, CollectionTypes.newParameterizedType(
                List::class.java,
                BodyArea::class.java
            )
        ),
        emptySet(),
        "bodyAreas"
    )
    /**
     * Serves the required introVideo and mainVideo; their branches throw on a null result, and
     * that throw is the only thing keeping both fields required, since this adapter's type matches
     * the optional workoutType one.
     */
    private val contentfulLocalisedFieldOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            ContentfulEntryLink::class.java
        ),
        emptySet(),
        "introVideo"
    )
    /**
     * Used only for rounds, the one required list field, which
     * ContentfulFollowAlongWorkout.resolve passes on as rounds.enUs with no further check.
     */
    private val contentfulLocalisedFieldOfListOfRoundAdapter: JsonAdapter<ContentfulLocalisedField<List<FollowAlongWorkout.Round>>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            CollectionTypes.newParameterizedType(
                List::class.java,
                FollowAlongWorkout.Round::class.java
            )        ),
        emptySet(),
        "rounds"
    )
    /**
     * Used only for exerciseImageIds, an optional list of asset links.
     */
    private val nullableContentfulLocalisedFieldOfListOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<List<AssetLink>>> =
            moshi.adapter(
        CollectionTypes.newParameterizedType(
            ContentfulLocalisedField::class.java,
            CollectionTypes.newParameterizedType(
                List::class.java,
                AssetLink::class.java
            )        ),
        emptySet(),
        "exerciseImageIds"
    )

    /**
     * The returned text serves only as a label and is not read by fromJson or toJson.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContentfulDrataVioWorkout)"

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A required field
     * fails in one of two ways: an explicit JSON null throws unexpectedNull at once, and an absent
     * key throws missingProperty after the object is read.
     */
    override fun fromJson(reader: JsonReader): ContentfulFollowAlongWorkout {
        // Each local starts as null. After the loop, null means the key never appeared or, for an
        // optional field, appeared as JSON null. A required field cannot end as null from JSON,
        // because its branch throws first.
        var name: ContentfulLocalisedField<String>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null
        var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var workoutType: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var newUntil: ContentfulNullableLocalisedField<Date>? = null
        var workoutLevel: ContentfulLocalisedField<String>? = null
        var description: ContentfulLocalisedField<String>? = null
        var duration: ContentfulLocalisedField<Int>? = null
        var author: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var bodyAreas: ContentfulLocalisedField<List<BodyArea>>? = null
        var subtitle: ContentfulLocalisedField<String>? = null
        var introVideo: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var mainVideo: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var rounds: ContentfulLocalisedField<List<FollowAlongWorkout.Round>>? = null
        var exerciseImageIds: ContentfulLocalisedField<List<AssetLink>>? = null
        var workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var workoutEnvironment: ContentfulLocalisedField<String>? = null
        // beginObject fails if the next token is not the start of an object, so a top-level array
        // or string is rejected before any field is read.
        reader.beginObject()
        // hasNext turns false at the closing brace, so the loop accepts keys in any order and any
        // number of them, including none. For example, an empty object {} leaves the loop at once
        // and then fails on the missing name.
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext would see
                    // a half-read pair.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so an unknown key with a
                    // large structured value is passed over in one call.
                    reader.skipValue()
                }
                0 -> {
                    name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                }
                2 -> {
                    // The nullable-field wrapper is still required here, so a JSON null for
                    // heroVideo throws like the other required fields.
                    heroVideo = contentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroVideo", "heroVideo", reader)
                }
                3 -> {
                    image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                4 -> {
                    // Optional fields take the adapter result with no check, so a JSON null and an
                    // absent key both end as null.
                    workoutType = nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                }
                5 -> {
                    equipment = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                }
                6 -> {
                    // equipment and equipmentFilter share one adapter but have separate keys, so
                    // each keeps its own value; the key for this one is equipmentFilters, with a
                    // trailing s.
                    equipmentFilter = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                }
                7 -> {
                    // A null here leaves the whole newUntil property null, which the model accepts
                    // because it declares newUntil as nullable.
                    newUntil = nullableContentfulNullableLocalisedFieldOfDateAdapter.fromJson(reader)
                }
                8 -> {
                    workoutLevel = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                }
                9 -> {
                    description = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                10 -> {
                    duration = nullableContentfulLocalisedFieldOfIntAdapter.fromJson(reader)
                }
                11 -> {
                    // author reuses the workoutType adapter, so both links decode the same way and
                    // both may stay null.
                    author = nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                }
                12 -> {
                    bodyAreas = nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.fromJson(reader)
                }
                13 -> {
                    subtitle = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                14 -> {
                    introVideo = contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("introVideo", "introVideo", reader)
                }
                15 -> {
                    mainVideo = contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mainVideo", "mainVideo", reader)
                }
                16 -> {
                    // Example: if rounds is the last key and holds null, this throws
                    // unexpectedNull for rounds even though every other required field has already
                    // been read.
                    rounds = contentfulLocalisedFieldOfListOfRoundAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounds", "rounds", reader)
                }
                17 -> {
                    exerciseImageIds = nullableContentfulLocalisedFieldOfListOfAssetLinkAdapter.fromJson(reader)
                }
                18 -> {
                    workoutFormats = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                }
                19 -> {
                    // environment is index 19, the last entry in options; a key appended after it
                    // would get index 20 and leave every existing branch number unchanged.
                    workoutEnvironment = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject requires every name in the object to have been consumed, and the loop ensures
        // this because each branch, including -1, reads or skips exactly one value. Example: if an
        // object lacks both subtitle and rounds, this call succeeds and the error then names
        // subtitle.
        reader.endObject()
        // These checks run only after endObject, so the whole object is consumed before any
        // failure. When several required keys are missing, the first one in this argument order is
        // reported.
        return ContentfulFollowAlongWorkout(name = name ?: throw Util.missingProperty("name",
                "name", reader), heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            heroVideo = heroVideo ?: throw Util.missingProperty("heroVideo", "heroVideo", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader), workoutType = workoutType,
            equipment = equipment, equipmentFilter = equipmentFilter, newUntil = newUntil,
            workoutLevel = workoutLevel, description = description ?: throw Util.missingProperty("description",
                "description", reader), duration = duration, author = author, bodyAreas = bodyAreas,
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            introVideo = introVideo ?: throw Util.missingProperty("introVideo", "introVideo", reader), mainVideo =
                    mainVideo ?: throw Util.missingProperty("mainVideo", "mainVideo", reader),
            rounds = rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
            exerciseImageIds = exerciseImageIds, workoutFormats = workoutFormats,
            workoutEnvironment = workoutEnvironment)
    }

    /**
     * Writes all twenty keys in the same spelling as options, so output read back by fromJson
     * fills each property from the key it was written under.
     */
    override fun toJson(writer: JsonWriter, workout: ContentfulFollowAlongWorkout?) {
        if (workout == null) {
            // This adapter does not accept null itself, so callers that need null must wrap it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, but fromJson does not rely on that order
        // because it matches keys by name.
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, workout.name)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, workout.heroImage)
        // heroVideo goes through the same nullable-field wrapper adapter that fromJson uses, so
        // the written shape reads back through branch 2.
        writer.name("heroVideo")
        contentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, workout.heroVideo)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, workout.image)
        // The name is written before the value is delegated, so every key appears in the output
        // even when an optional property is null; in that case the delegated adapter decides what
        // value follows.
        writer.name("workoutType")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, workout.workoutType)
        writer.name("equipment")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, workout.equipment)
        // The property equipmentFilter is written under equipmentFilters to match options index 6;
        // written under the property name, fromJson would skip it as an unknown key.
        writer.name("equipmentFilters")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, workout.equipmentFilter)
        writer.name("newUntilDate")
        nullableContentfulNullableLocalisedFieldOfDateAdapter.toJson(writer, workout.newUntil)
        writer.name("workoutLevel")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, workout.workoutLevel)
        writer.name("description")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, workout.description)
        writer.name("duration")
        nullableContentfulLocalisedFieldOfIntAdapter.toJson(writer, workout.duration)
        writer.name("author")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, workout.author)
        // bodyAreas goes out under bodyArea, index 12, for the same round-trip reason.
        writer.name("bodyArea")
        nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.toJson(writer, workout.bodyAreas)
        writer.name("subtitle")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, workout.subtitle)
        writer.name("introVideo")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, workout.introVideo)
        writer.name("mainVideo")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, workout.mainVideo)
        writer.name("rounds")
        contentfulLocalisedFieldOfListOfRoundAdapter.toJson(writer, workout.rounds)
        // exerciseImageIds goes out under exerciseImages, index 17, so branch 17 fills it when
        // read back.
        writer.name("exerciseImages")
        nullableContentfulLocalisedFieldOfListOfAssetLinkAdapter.toJson(writer, workout.exerciseImageIds)
        writer.name("workoutFormats")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, workout.workoutFormats)
        // Written as environment, not workoutEnvironment, so branch 19 fills it on the way back.
        writer.name("environment")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, workout.workoutEnvironment)
        // Closes the object opened by beginObject above; the writer expects the two calls to pair
        // up.
        writer.endObject()
    }
}
