/*
 * Converts CommunityWorkout to and from JSON by hand, in the shape of a Moshi generated adapter.
 * fromJson matches each key against the options table, decodes the value with a per-type adapter
 * and records in a bit mask which defaulted parameters were present. It then calls the data
 * class's synthetic default-arguments constructor, which it finds by reflection and caches. toJson
 * writes the same keys back. The options order, the when branches, the mask bits, the constructor
 * type list and the newInstance arguments all follow the data class's parameter order, so a change
 * to CommunityWorkout has to be mirrored in each.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.Equipment
import com.gartedor.fitness.common.model.WorkoutStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date

class CommunityWorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityWorkout>() {
    /**
     * selectName returns the position of a key in this list, which is what the when branches in
     * fromJson match on; keys that are not listed give -1.
     */
    private val options = JsonReader.Options.of(
        "id",
        "typeName",
        "name",
        "subtitle",
        "newUntilDate",
        "description",
        "summary",
        "equipment",
        "author",
        "image",
        "featureImage",
        "mainVideo",
        "level",
        "workoutType",
        "cmsEquipment",
        "environment"
    )

    /**
     * One instance serves id, typeName, name, subtitle and description; the callers handle null by
     * throwing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "newUntil")

    private val listOfWorkoutSummaryItemAdapter: JsonAdapter<List<WorkoutSummaryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkoutSummaryItem::class.java
            ), emptySet(), "summary"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "legacyEquipment"
        )

    private val communityAuthorAdapter: JsonAdapter<CommunityAuthor> =
        moshi.adapter(CommunityAuthor::class.java, emptySet(), "communityAuthor")

    /**
     * Shared by image, featureImage and mainVideo.
     */
    private val uRLAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    private val workoutLevelAdapter: JsonAdapter<WorkoutLevel> =
        moshi.adapter(WorkoutLevel::class.java, emptySet(), "level")

    private val nullableWorkoutStyleAdapter: JsonAdapter<WorkoutStyle?> =
        moshi.adapter(WorkoutStyle::class.java, emptySet(), "workoutType")

    private val listOfEquipmentAdapter: JsonAdapter<List<Equipment>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Equipment::class.java), emptySet(), "equipment"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "environment")

    @Volatile
    private var constructorRef: Constructor<CommunityWorkout>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DravaLio)"
    }

    /**
     * Required fields throw unexpectedNull when the JSON value is null and missingProperty when
     * the key never appears. The nullable fields newUntil, legacyEquipment, workoutType and
     * environment accept both. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CommunityWorkout {
        reader.beginObject()

        var id: String? = null
        var typeName: String? = null
        var name: String? = null
        var subtitle: String? = null
        var newUntil: Date? = null
        var description: String? = null
        var summary: List<WorkoutSummaryItem>? = null
        var legacyEquipment: List<String>? = null
        var communityAuthor: CommunityAuthor? = null
        var imageUrl: URL? = null
        var heroImage: URL? = null
        var mainVideo: URL? = null
        var level: WorkoutLevel? = null
        var workoutType: WorkoutStyle? = null
        var equipment: List<Equipment>? = null
        var environment: String? = null
        // A set bit tells the synthetic constructor to use that parameter's default value
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // This is an unknown key: both the name and the value are skipped so the
                    // reader is positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    typeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("typeName", "typeName", reader)
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> subtitle =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> {
                    newUntil = nullableDateAdapter.fromJson(reader)
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                6 -> summary =
                    listOfWorkoutSummaryItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("summary", "summary", reader)
                7 -> {
                    legacyEquipment = nullableListOfStringAdapter.fromJson(reader)
                }
                8 -> {
                    communityAuthor = communityAuthorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("communityAuthor", "author", reader)
                }
                9 -> imageUrl = uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image", reader)
                10 -> heroImage = uRLAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heroImageUrl", "featureImage", reader)

                11 -> mainVideo = uRLAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mainVideoUrl", "mainVideo", reader)

                12 -> {
                    level = workoutLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("level", "level", reader)
                    // Clears bit 12, the position of level among the constructor parameters, so
                    // the read value is used. If the key is absent, the bit stays set and the
                    // constructor falls back to Intermediate.
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    workoutType = nullableWorkoutStyleAdapter.fromJson(reader)
                    // Bit 13 is for workoutType. An explicit JSON null still clears it and passes
                    // null, which matches the default anyway.
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    equipment = listOfEquipmentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("equipment", "cmsEquipment", reader)
                    // Bit 14 is for equipment; without cmsEquipment in the JSON the default
                    // emptyList applies.
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    // environment has no default, so no bit is cleared and an absent key yields
                    // null.
                    environment = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // The type list is the 16 declared parameter types, followed by the Int mask and the
        // Util.DEFAULT_CONSTRUCTOR_MARKER class that the Kotlin synthetic constructor takes. It
        // must stay in the data class's parameter order.
        val constructor = constructorRef ?: CommunityWorkout::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            CommunityAuthor::class.java,
            URL::class.java,
            URL::class.java,
            URL::class.java,
            WorkoutLevel::class.java,
            WorkoutStyle::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Required values are checked for absence here. The defaulted ones are passed even when
        // null because the mask tells the constructor to use its defaults instead. The trailing
        // null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            newUntil,
            description ?: throw Util.missingProperty("description", "description", reader),
            summary ?: throw Util.missingProperty("summary", "summary", reader),
            legacyEquipment,
            communityAuthor ?: throw Util.missingProperty("communityAuthor", "author", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
            heroImage ?: throw Util.missingProperty("heroImageUrl", "featureImage", reader),
            mainVideo ?: throw Util.missingProperty("mainVideoUrl", "mainVideo", reader),
            level,
            workoutType,
            equipment,
            environment,
            mask,
            null
        )
    }

    /**
     * A null workout is rejected rather than written; wrapping the adapter with nullSafe handles
     * null. Each key written is one that fromJson's options recognise, so the output reads back
     * in.
     */
    override fun toJson(writer: JsonWriter, workout: CommunityWorkout?) {
        if (workout == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, workout.id)
        writer.name("typeName")
        stringAdapter.toJson(writer, workout.typeName)
        writer.name("name")
        stringAdapter.toJson(writer, workout.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, workout.subtitle)
        writer.name("newUntilDate")
        nullableDateAdapter.toJson(writer, workout.newUntil)
        writer.name("description")
        stringAdapter.toJson(writer, workout.description)
        writer.name("summary")
        listOfWorkoutSummaryItemAdapter.toJson(writer, workout.summary)
        // The legacy string list goes under "equipment", while the Equipment objects go under
        // "cmsEquipment", matching the @Json names on the data class.
        writer.name("equipment")
        nullableListOfStringAdapter.toJson(writer, workout.legacyEquipment)
        writer.name("author")
        communityAuthorAdapter.toJson(writer, workout.communityAuthor)
        writer.name("image")
        uRLAdapter.toJson(writer, workout.imageUrl)
        writer.name("featureImage")
        uRLAdapter.toJson(writer, workout.heroImageUrl)
        writer.name("mainVideo")
        uRLAdapter.toJson(writer, workout.mainVideoUrl)
        writer.name("level")
        workoutLevelAdapter.toJson(writer, workout.level)
        writer.name("workoutType")
        nullableWorkoutStyleAdapter.toJson(writer, workout.workoutType)
        writer.name("cmsEquipment")
        listOfEquipmentAdapter.toJson(writer, workout.equipment)
        writer.name("environment")
        nullableStringAdapter.toJson(writer, workout.environment)
        writer.endObject()
    }
}
