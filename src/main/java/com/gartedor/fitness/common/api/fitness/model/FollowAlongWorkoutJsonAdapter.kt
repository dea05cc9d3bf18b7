/*
 * Converts follow-along workout JSON to FollowAlongWorkout and back with Moshi, handing each field
 * to an adapter for its type and keeping the JSON key names in options. fromJson reads keys in any
 * order into locals and throws when a required key is null or absent. It also keeps a bit mask of
 * which of four defaulted parameters arrived, then calls the class's defaults-aware constructor,
 * which is looked up once by reflection and cached in constructorRef. toJson writes every property
 * under the same keys that fromJson reads, so a written workout reads back.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.gartedor.fitness.common.model.Equipment
import com.gartedor.fitness.common.model.WorkoutStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date

class FollowAlongWorkoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowAlongWorkout>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key means renumbering them. Several keys
     * differ from their property names: version feeds formatVersion, typeName feeds
     * legacyTypeName, equipment feeds legacyEquipment and equipmentList feeds equipment. The keys
     * image, featureImage, featureVideo, introVideo and mainVideo feed the matching ...Url
     * properties.
     */
    private val options: Options =
        Options.of(
            "id",
            "version",
            "typeName",
            "workoutType",
            "level",
            "name",
            "subtitle",
            "lightContent",
            "summary",
            "equipment",
            "equipmentList",
            "description",
            "premium",
            "image",
            "featureImage",
            "featureVideo",
            "introVideo",
            "mainVideo",
            "rounds",
            "environment",
            "newUntil",
        )

    /**
     * One instance is shared by id, name, subtitle and description even though it is requested
     * under id; fromJson turns a null result into an error for each of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Reads the version key into formatVersion; in Kotlin, Int::class.java is the primitive int
     * class.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "formatVersion",
        )

    /**
     * Shared by legacyTypeName and environment, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "legacyTypeName",
        )

    private val nullableWorkoutStyleAdapter: JsonAdapter<WorkoutStyle?> =
        moshi.adapter(
            WorkoutStyle::class.java,
            emptySet(),
            "workoutType",
        )

    private val workoutLevelAdapter: JsonAdapter<WorkoutLevel> =
        moshi.adapter(
            WorkoutLevel::class.java,
            emptySet(),
            "level",
        )

    /**
     * Shared by lightContent and premium.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "lightContent",
        )

    private val listOfWorkoutSummaryItemAdapter: JsonAdapter<List<WorkoutSummaryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkoutSummaryItem::class.java,
            ),
            emptySet(),
            "summary",
        )

    /**
     * Reads the legacy equipment key as plain strings; the typed Equipment list comes from the
     * equipmentList key through listOfEquipmentAdapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "legacyEquipment",
        )

    private val listOfEquipmentAdapter: JsonAdapter<List<Equipment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Equipment::class.java,
            ),
            emptySet(),
            "equipment",
        )

    /**
     * Shared by the four required URL properties read from image, featureImage, introVideo and
     * mainVideo; featureVideo alone is read as a nullable Uri.
     */
    private val uRLAdapter: JsonAdapter<URL> =
        moshi.adapter(
            URL::class.java,
            emptySet(),
            "imageUrl",
        )

    private val nullableUriAdapter: JsonAdapter<Uri?> =
        moshi.adapter(
            Uri::class.java,
            emptySet(),
            "featureVideoUrl",
        )

    private val listOfRoundAdapter: JsonAdapter<List<FollowAlongWorkout.Round>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FollowAlongWorkout.Round::class.java,
            ),
            emptySet(),
            "rounds",
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "newUntil",
        )

    @Volatile
    private var constructorRef: Constructor<FollowAlongWorkout>? = null

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("DrataVioWorkout").append(')')
        }

    /**
     * Fills one local per constructor parameter and leaves null for any key not seen; a repeated
     * key overwrites the earlier value, and an unknown key is skipped. A required key fails in one
     * of two ways: an explicit null throws unexpectedNull while reading, and an absent key throws
     * missingProperty after endObject.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): FollowAlongWorkout {
        // Bits cleared here mark parameters that were present, so their defaults are not applied.
        var mask0 = -1
        var id: String? = null
        var formatVersion: Int? = null
        var legacyTypeName: String? = null
        var workoutType: WorkoutStyle? = null
        var level: WorkoutLevel? = null
        var name: String? = null
        var subtitle: String? = null
        var lightContent: Boolean? = null
        var summary: List<WorkoutSummaryItem>? = null
        var legacyEquipment: List<String>? = null
        var equipment: List<Equipment>? = null
        var description: String? = null
        var premium: Boolean? = null
        var imageUrl: URL? = null
        var featureImageUrl: URL? = null
        var featureVideoUrl: Uri? = null
        var introVideoUrl: URL? = null
        var mainVideoUrl: URL? = null
        var rounds: List<FollowAlongWorkout.Round>? = null
        var environment: String? = null
        var newUntil: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                // A JSON null for version throws here, naming both the property formatVersion and
                // the key version.
                1 -> formatVersion =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "formatVersion",
                        "version",
                        reader,
                    )

                // An explicit null and a missing key both leave legacyTypeName null; no mask bit
                // tracks it.
                2 -> legacyTypeName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    workoutType = nullableWorkoutStyleAdapter.fromJson(reader)
                    // mask0 starts with all bits set, and bit i stands for constructor parameter
                    // i, counted from 0. Clearing bit 3, the position of workoutType, makes the
                    // constructor use the value read instead of the default. An explicit JSON null
                    // clears the bit too, so null overrides the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    level =
                        workoutLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "level",
                            "level",
                            reader,
                        )
                    // Clears bit 4 for level. If level never appears, the local stays null but the
                    // bit stays set, so the constructor substitutes its default, which is why no
                    // missingProperty check exists for level.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                6 -> subtitle =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader,
                    )

                7 -> lightContent =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lightContent",
                        "lightContent",
                        reader,
                    )

                8 -> summary =
                    listOfWorkoutSummaryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "summary",
                        "summary",
                        reader,
                    )

                // The JSON key equipment lands here, not in the equipment property.
                9 -> legacyEquipment = nullableListOfStringAdapter.fromJson(reader)
                10 -> {
                    equipment =
                        listOfEquipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "equipment",
                            "equipmentList",
                            reader,
                        )
                    // Clears bit 10, because equipment, fed by the equipmentList key, is the
                    // eleventh constructor parameter.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader,
                    )

                12 -> premium =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premium",
                        "premium",
                        reader,
                    )

                13 -> imageUrl =
                    uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "image",
                        reader,
                    )

                14 -> featureImageUrl =
                    uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "featureImageUrl",
                        "featureImage",
                        reader,
                    )

                // featureVideo may be null or absent, unlike the other four media keys.
                15 -> featureVideoUrl = nullableUriAdapter.fromJson(reader)
                16 -> introVideoUrl =
                    uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "introVideoUrl",
                        "introVideo",
                        reader,
                    )

                17 -> mainVideoUrl =
                    uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mainVideoUrl",
                        "mainVideo",
                        reader,
                    )

                18 -> rounds =
                    listOfRoundAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rounds",
                        "rounds",
                        reader,
                    )

                19 -> environment = nullableStringAdapter.fromJson(reader)
                20 -> {
                    newUntil = nullableDateAdapter.fromJson(reader)
                    // Clears bit 20 for newUntil. For example, JSON with workoutType and level but
                    // neither equipmentList nor newUntil ends with mask0 = 0xffffffe7, so bits 10
                    // and 20 still ask for the defaults of equipment and newUntil.
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                -1 -> {
                    // An index of -1 means the name matched no option; both the name and its value
                    // must be consumed so the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match FollowAlongWorkout's constructor in order, with Int and
        // Boolean properties given as primitive classes. The 21 properties are followed by the Int
        // mask (21 parameters fit in one Int) and by the marker type that picks the defaults-aware
        // constructor. A mismatch makes getDeclaredConstructor throw NoSuchMethodException on the
        // first read.
        val localConstructor: Constructor<FollowAlongWorkout> =
            this.constructorRef ?: FollowAlongWorkout::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                WorkoutStyle::class.java,
                WorkoutLevel::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                URL::class.java,
                URL::class.java,
                Uri::class.java,
                URL::class.java,
                URL::class.java,
                List::class.java,
                String::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the constructor order, and required values are checked here so that an
        // absent key is reported by both property name and JSON name. Defaulted parameters receive
        // their possibly null locals, and each one whose mask bit is set is replaced by its
        // default; the final null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            formatVersion ?: throw Util.missingProperty(
                "formatVersion",
                "version",
                reader,
            ),
            legacyTypeName,
            workoutType,
            level,
            name ?: throw Util.missingProperty("name", "name", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            lightContent ?: throw Util.missingProperty(
                "lightContent",
                "lightContent",
                reader,
            ),
            summary ?: throw Util.missingProperty("summary", "summary", reader),
            legacyEquipment,
            equipment,
            description ?: throw Util.missingProperty("description", "description", reader),
            premium ?: throw Util.missingProperty("premium", "premium", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
            featureImageUrl ?: throw Util.missingProperty(
                "featureImageUrl",
                "featureImage",
                reader,
            ),
            featureVideoUrl,
            introVideoUrl ?: throw Util.missingProperty(
                "introVideoUrl",
                "introVideo",
                reader,
            ),
            mainVideoUrl ?: throw Util.missingProperty("mainVideoUrl", "mainVideo", reader),
            rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
            environment,
            newUntil,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        workout: FollowAlongWorkout?,
    ) {
        // A null workout cannot be written here; wrapping the adapter with nullSafe() handles null
        // before this point.
        if (workout == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 21 keys in options order, passing each value through the same adapter that
        // fromJson uses for it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, workout.id)
        writer.name("version")
        intAdapter.toJson(writer, workout.formatVersion)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, workout.legacyTypeName)
        writer.name("workoutType")
        nullableWorkoutStyleAdapter.toJson(writer, workout.workoutType)
        writer.name("level")
        workoutLevelAdapter.toJson(writer, workout.level)
        writer.name("name")
        stringAdapter.toJson(writer, workout.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, workout.subtitle)
        writer.name("lightContent")
        booleanAdapter.toJson(writer, workout.lightContent)
        writer.name("summary")
        listOfWorkoutSummaryItemAdapter.toJson(writer, workout.summary)
        writer.name("equipment")
        nullableListOfStringAdapter.toJson(writer, workout.legacyEquipment)
        writer.name("equipmentList")
        listOfEquipmentAdapter.toJson(writer, workout.equipment)
        writer.name("description")
        stringAdapter.toJson(writer, workout.description)
        writer.name("premium")
        booleanAdapter.toJson(writer, workout.premium)
        writer.name("image")
        uRLAdapter.toJson(writer, workout.imageUrl)
        writer.name("featureImage")
        uRLAdapter.toJson(writer, workout.featureImageUrl)
        writer.name("featureVideo")
        nullableUriAdapter.toJson(writer, workout.featureVideoUrl)
        writer.name("introVideo")
        uRLAdapter.toJson(writer, workout.introVideoUrl)
        writer.name("mainVideo")
        uRLAdapter.toJson(writer, workout.mainVideoUrl)
        writer.name("rounds")
        listOfRoundAdapter.toJson(writer, workout.rounds)
        writer.name("environment")
        nullableStringAdapter.toJson(writer, workout.environment)
        writer.name("newUntil")
        nullableDateAdapter.toJson(writer, workout.newUntil)
        writer.endObject()
    }
}
