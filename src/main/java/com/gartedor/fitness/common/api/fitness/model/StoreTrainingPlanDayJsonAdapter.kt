/*
 * Converts a StoreTrainingPlanDay to and from a JSON object with Moshi. It maps eighteen JSON keys
 * to the class's properties, and each value goes through an adapter that is looked up once, when
 * this adapter is built. Reading walks the object one key at a time, keeps each value in a local,
 * and records in a bit mask which of the twelve later properties were present. When all twelve are
 * present it calls the constructor directly. Otherwise it passes the mask to a constructor found
 * by reflection and cached in a volatile field. Writing emits the same keys in a fixed order.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import schedule.TimeOfDay as PageAdapter
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction, to resolve the per-type adapters below.
 * After that, reading and writing touch only those adapter fields and the cached constructor.
 */
class StoreTrainingPlanDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreTrainingPlanDay>() {
    /**
     * selectName returns a position in this list, and fromJson's branches and mask bits depend on
     * those positions. Position 6, newUntilDate, clears bit 0x40, and position 17, coolDown,
     * clears 0x20000. Reordering or inserting a key means renumbering the branches and bits and
     * recomputing the all-present mask constant.
     */
    private val options: JsonReader.Options = JsonReader
        .Options.of("id", "name", "thumbnailImage", "video", "image", "exercises", "newUntilDate",
            "level", "workoutType", "durationInMinutes", "equipment", "author", "description",
            "timeOfDay", "dayIndex", "tagLine", "warmUp", "coolDown")

    /**
     * Reads and writes every non-null String property. A JSON null is rejected by the caller's
     * throw at each use, not by this field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val uRLAdapter: JsonAdapter<URL> =
        moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    /**
     * The string argument in these lookups is a property name that Moshi can use in error
     * messages. It matches the Kotlin property, not the JSON key, so this one says heroVideoUrl
     * while the key is "video".
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> =
        moshi.adapter(Uri::class.java, emptySet(), "heroVideoUrl")

    private val listOfStoreExerciseGroupAdapter:
            JsonAdapter<List<StoreExerciseGroup>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, StoreExerciseGroup::class.java), emptySet(), "exercises")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "newUntil")

    private val workoutLevelAdapter: JsonAdapter<WorkoutLevel> =
        moshi.adapter(WorkoutLevel::class.java, emptySet(), "level")

    private val nullableWorkoutStyleAdapter: JsonAdapter<WorkoutStyle?> =
        moshi.adapter(WorkoutStyle::class.java, emptySet(), "workoutType")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null.
     * Both durationInMinutes and dayIndex share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "durationInMinutes")

    private val listOfEquipmentAdapter: JsonAdapter<List<Equipment>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, Equipment::class.java), emptySet(), "equipment")

    private val nullableAuthorImageDataModelAdapter: JsonAdapter<AuthorImageDataModel?> =
        moshi.adapter(AuthorImageDataModel::class.java, emptySet(), "author")

    private val nullableWorkoutTimeOfDayAdapter: JsonAdapter<PageAdapter?> =
        moshi.adapter(PageAdapter::class.java, emptySet(), "timeOfDay")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tagLine")

    /**
     * Holds the defaults-taking constructor once fromJson has needed it, so the reflective lookup
     * runs only on a first call. Concurrent first calls may each perform the lookup and store it,
     * and later reads see whichever write landed.
     */
    @Volatile
    private var constructorRef: Constructor<StoreTrainingPlanDay>? = null

    /**
     * Two kinds of failure are kept apart here. A non-null property given an explicit JSON null
     * fails inside the loop with unexpectedNull. A required property that never appears fails
     * after the loop with missingProperty.
     */
    override fun fromJson(reader: JsonReader): StoreTrainingPlanDay {
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        // Every local starts as null so that, after the loop, null can mean absent. For a nullable
        // property it can also mean an explicit JSON null. The mask, not these locals, tells which
        // of the later twelve were seen.
        var id: String? = null
        var name: String? = null
        var imageUrl: URL? = null
        var heroVideoUrl: Uri? = null
        var heroImageUrl: URL? = null
        var exercises: List<StoreExerciseGroup>? = null
        var newUntil: Date? = null
        var level: WorkoutLevel? = null
        var workoutType: WorkoutStyle? = null
        var durationInMinutes: Int? = null
        var equipment: List<Equipment>? = null
        var author: AuthorImageDataModel? = null
        var description: String? = null
        var timeOfDay: PageAdapter? = null
        var dayIndex: Int? = null
        var tagLine: String? = null
        var warmUp: List<StoreExerciseGroup>? = null
        var coolDown: List<StoreExerciseGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one, and its mask
            // bit is simply cleared again.
            when (reader.selectName(this.options)) {
                // The first six properties never touch the mask, so leaving any of them out ends
                // in missingProperty. The one exception is heroVideoUrl, which may stay null.
                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> imageUrl = this.uRLAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageUrl", "thumbnailImage", reader)
                3 -> heroVideoUrl = this.nullableUriAdapter.fromJson(reader)
                4 -> heroImageUrl = this.uRLAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heroImageUrl", "image",
                        reader)
                5 -> exercises = this.listOfStoreExerciseGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "exercises", "exercises", reader)
                // From here on, each branch clears the bit whose position equals its option index.
                // That marks the property as supplied even when the supplied value is null.
                6 -> {
                    newUntil = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    level = this.workoutLevelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("level", "level", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    workoutType = this.nullableWorkoutStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    durationInMinutes = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    equipment = this.listOfEquipmentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "equipment", "equipment", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    author = this.nullableAuthorImageDataModelAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    description = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description", "description", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    timeOfDay = this.nullableWorkoutTimeOfDayAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    dayIndex = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    tagLine = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    warmUp = this.listOfStoreExerciseGroupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "warmUp", "warmUp", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    coolDown = this.listOfStoreExerciseGroupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coolDown", "coolDown", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -262081 is -1 with bits 6 through 17 cleared, that is ~0x3FFC0. It is reached only when
        // all twelve tracked keys were read. In that case the non-null casts below hold, because
        // each of those branches threw on null. If only tagLine was absent, bit 0x8000 stays set
        // and the mask is -229313, which takes the defaults path.
        if (mask0 == -262081) {
            // All properties with defaults were present: use the primary constructor
            return StoreTrainingPlanDay(
                id = id ?: throw Util.missingProperty(
                    "id", "id", reader),
                name = name ?: throw Util.missingProperty(
                    "name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty(
                    "imageUrl", "thumbnailImage", reader),
                heroVideoUrl = heroVideoUrl,
                heroImageUrl = heroImageUrl ?: throw Util.missingProperty(
                    "heroImageUrl", "image", reader),
                exercises = exercises ?: throw Util.missingProperty(
                    "exercises", "exercises", reader),
                newUntil = newUntil,
                level = level as WorkoutLevel,
                workoutType = workoutType,
                durationInMinutes = durationInMinutes,
                equipment = equipment as List<Equipment>,
                author = author,
                description = description as String,
                timeOfDay = timeOfDay,
                dayIndex = dayIndex,
                tagLine = tagLine,
                warmUp = warmUp as List<StoreExerciseGroup>,
                coolDown = coolDown as List<StoreExerciseGroup>
            )
        }
        // Some defaults are needed: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<StoreTrainingPlanDay> = this.constructorRef
            ?: StoreTrainingPlanDay::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, URL::class.java, Uri::class.java,
                URL::class.java, List::class.java, Date::class.java, WorkoutLevel::class.java,
                WorkoutStyle::class.java, Int::class.javaObjectType, List::class.java,
                AuthorImageDataModel::class.java, String::class.java, PageAdapter::class.java,
                Int::class.javaObjectType, String::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask goes in as the primitive int after coolDown, followed by null for the marker
        // parameter. Any property whose bit is still set is passed as null here, and the
        // constructor chooses its value from the mask. The first six values are still checked with
        // missingProperty first.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty(
                "id", "id", reader),
            name ?: throw Util.missingProperty(
                "name", "name", reader),
            imageUrl ?: throw Util.missingProperty(
                "imageUrl", "thumbnailImage", reader),
            heroVideoUrl,
            heroImageUrl ?: throw Util.missingProperty(
                "heroImageUrl", "image", reader),
            exercises ?: throw Util.missingProperty(
                "exercises", "exercises", reader),
            newUntil,
            level,
            workoutType,
            durationInMinutes,
            equipment,
            author,
            description,
            timeOfDay,
            dayIndex,
            tagLine,
            warmUp,
            coolDown,
            mask0,
            null
        )
    }

    /**
     * Property order and JSON key names mirror fromJson, so imageUrl, heroVideoUrl, heroImageUrl
     * and newUntil are written under thumbnailImage, video, image and newUntilDate. This keeps
     * what is written readable by this same adapter.
     */
    override fun toJson(writer: JsonWriter, value_: StoreTrainingPlanDay?) {
        // Unlike fromJson, which has no null path of its own, this method refuses a null root
        // value outright. The message points to nullSafe() as the wrapper for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        // The non-null URL adapter is used for both image properties, so both are written without
        // a null check here.
        writer.name("thumbnailImage")
        this.uRLAdapter.toJson(writer, value_.imageUrl)
        writer.name("video")
        this.nullableUriAdapter.toJson(writer, value_.heroVideoUrl)
        writer.name("image")
        this.uRLAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("exercises")
        this.listOfStoreExerciseGroupAdapter.toJson(writer, value_.exercises)
        writer.name("newUntilDate")
        this.nullableDateAdapter.toJson(writer, value_.newUntil)
        writer.name("level")
        this.workoutLevelAdapter.toJson(writer, value_.level)
        writer.name("workoutType")
        this.nullableWorkoutStyleAdapter.toJson(writer, value_.workoutType)
        writer.name("durationInMinutes")
        this.nullableIntAdapter.toJson(writer, value_.durationInMinutes)
        writer.name("equipment")
        this.listOfEquipmentAdapter.toJson(writer, value_.equipment)
        writer.name("author")
        this.nullableAuthorImageDataModelAdapter.toJson(writer, value_.author)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("timeOfDay")
        this.nullableWorkoutTimeOfDayAdapter.toJson(writer, value_.timeOfDay)
        writer.name("dayIndex")
        this.nullableIntAdapter.toJson(writer, value_.dayIndex)
        writer.name("tagLine")
        this.nullableStringAdapter.toJson(writer, value_.tagLine)
        writer.name("warmUp")
        this.listOfStoreExerciseGroupAdapter.toJson(writer, value_.warmUp)
        writer.name("coolDown")
        this.listOfStoreExerciseGroupAdapter.toJson(writer, value_.coolDown)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the output length. "GeneratedJsonAdapter" has 20 characters,
     * "StoreTrainingPlanDay" has 20, and the two parentheses add 2.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(StoreTrainingPlanDay)") }
}
