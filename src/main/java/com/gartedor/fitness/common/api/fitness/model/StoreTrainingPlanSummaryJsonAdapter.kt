/*
 * Converts between the JSON form of a store training plan summary and StoreTrainingPlanSummary
 * objects, using the Moshi instance it is built with to get one adapter per value type. fromJson
 * walks the object's keys, matches each against a fixed name table, stores the values in locals
 * and rejects JSON null for required fields. It then builds the object in one of two ways:
 * directly, or through Kotlin's synthetic default-argument constructor when any of five tracked
 * keys is absent; that constructor is found by reflection and cached. toJson writes every property
 * back under the same JSON names, in table order.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreTrainingPlanSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreTrainingPlanSummary>() {
    /**
     * Key table for selectName, where the index of each name is its branch number in fromJson, so
     * reordering or inserting names means renumbering those branches. Several JSON names differ
     * from the property names, such as _id for id, description for details and newUntilDate for
     * newUntil.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "name",
            "headerDurationText",
            "detailDurationText",
            "image",
            "featureImage",
            "featureVideo",
            "premium",
            "description",
            "days",
            "newUntilDate",
            "goal",
            "quote",
            "tagLine",
            "planLevel",
            "repeatFor",
            "author",
        )

    /**
     * Each adapter is resolved once from the Moshi instance when this adapter is built, and
     * construction fails if Moshi cannot supply one; the trailing string only names the property
     * in that lookup error. This one is shared by id, name and details.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "headerDuration",
        )

    /**
     * Shared by imageUrl and featureImageUrl, both of which reject JSON null when read.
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

    /**
     * Looked up by the primitive class, so premium is read and written as a plain JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "premium",
        )

    private val listOfStoreTrainingPlanDayAdapter: JsonAdapter<List<StoreTrainingPlanDay>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreTrainingPlanDay::class.java,
            ),
            emptySet(),
            "days",
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "newUntil",
        )

    private val nullableGoalAdapter: JsonAdapter<Goal?> =
        moshi.adapter(
            Goal::class.java,
            emptySet(),
            "goal",
        )

    private val workoutLevelAdapter: JsonAdapter<WorkoutLevel> =
        moshi.adapter(
            WorkoutLevel::class.java,
            emptySet(),
            "planLevel",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "repeatFor",
        )

    private val nullableAuthorAdapter: JsonAdapter<Author?> =
        moshi.adapter(
            Author::class.java,
            emptySet(),
            "author",
        )

    /**
     * Holds the reflective default-argument constructor after the first fromJson that needs it. It
     * is volatile so that one thread sees a reference another thread stored, and a race between
     * two first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreTrainingPlanSummary>? = null

    /**
     * Throws through Util.unexpectedNull when a required key holds JSON null, and through
     * Util.missingProperty when a required key never appears. A key seen twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): StoreTrainingPlanSummary {
        var id: String? = null
        var name: String? = null
        var headerDuration: String? = null
        var detailDuration: String? = null
        var imageUrl: URL? = null
        var featureImageUrl: URL? = null
        var featureVideoUrl: Uri? = null
        var premium: Boolean? = null
        var details: String? = null
        var days: List<StoreTrainingPlanDay>? = null
        var newUntil: Date? = null
        var goal: Goal? = null
        var quote: String? = null
        var tagLine: String? = null
        var planLevel: WorkoutLevel? = null
        // Starts at 0, not null, so the reflective call can pass it to the primitive int slot when
        // repeatFor is absent; in that case its mask bit stays set.
        var repeatFor: Int? = 0
        var author: Author? = null

        reader.beginObject()
        // Bit i stands for constructor parameter i, and every bit starts set. Branches 12 to 16
        // clear the bits of quote, tagLine, planLevel, repeatFor and author, the only parameters
        // the mask tracks, when their keys are read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    {
                        // Required field, so JSON null fails right here, while a key that never
                        // appears is caught after the loop.
                        id = stringAdapter.fromJson(reader)
                        if (id == null) {
                            throw Util.unexpectedNull(
                                "id",
                                "_id",
                                reader,
                            )
                        }
                    }
                1 ->
                    {
                        name = stringAdapter.fromJson(reader)
                        if (name == null) {
                            throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                        }
                    }
                2 -> {
                    // Nullable field, so an explicit null is stored as it is and no check follows.
                    headerDuration = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    detailDuration = nullableStringAdapter.fromJson(reader)
                }
                4 ->
                    {
                        imageUrl = uRLAdapter.fromJson(reader)
                        if (imageUrl == null) {
                            throw Util.unexpectedNull(
                                "imageUrl",
                                "image",
                                reader,
                            )
                        }
                    }
                5 ->
                    {
                        featureImageUrl = uRLAdapter.fromJson(reader)
                        if (featureImageUrl == null) {
                            throw Util.unexpectedNull(
                                "featureImageUrl",
                                "featureImage",
                                reader,
                            )
                        }
                    }
                6 -> {
                    featureVideoUrl = nullableUriAdapter.fromJson(reader)
                }
                7 ->
                    {
                        premium = booleanAdapter.fromJson(reader)
                        if (premium == null) {
                            throw Util.unexpectedNull(
                                "premium",
                                "premium",
                                reader,
                            )
                        }
                    }
                8 ->
                    {
                        details = stringAdapter.fromJson(reader)
                        if (details == null) {
                            throw Util.unexpectedNull(
                                "details",
                                "description",
                                reader,
                            )
                        }
                    }
                9 ->
                    {
                        days = listOfStoreTrainingPlanDayAdapter.fromJson(reader)
                        if (days == null) {
                            throw Util.unexpectedNull(
                                "days",
                                "days",
                                reader,
                            )
                        }
                    }
                10 ->
                    {
                        newUntil = nullableDateAdapter.fromJson(reader)
                    }
                11 ->
                    {
                        goal = nullableGoalAdapter.fromJson(reader)
                    }
                12 ->
                    {
                        quote = nullableStringAdapter.fromJson(reader)
                        // Clears bit 12 even when the value read is null, so an explicit null is
                        // passed to the constructor rather than replaced by the default.
                        mask = mask and 0xffffefff.toInt()
                    }
                13 ->
                    {
                        tagLine = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xffffdfff.toInt()
                    }
                14 ->
                    {
                        planLevel = workoutLevelAdapter.fromJson(reader)
                        if (planLevel == null) {
                            throw Util.unexpectedNull(
                                "planLevel",
                                "planLevel",
                                reader,
                            )
                        }
                        // Bit 14 is cleared only after the null check, which is what lets the
                        // direct path below cast planLevel without testing it for null.
                        mask = mask and 0xffffbfff.toInt()
                    }
                15 ->
                    {
                        repeatFor = intAdapter.fromJson(reader)
                        if (repeatFor == null) {
                            throw Util.unexpectedNull(
                                "repeatFor",
                                "repeatFor",
                                reader,
                            )
                        }
                        mask = mask and 0xffff7fff.toInt()
                    }
                16 -> {
                    author = nullableAuthorAdapter.fromJson(reader)
                    // Clears bit 16, since 0xfffeffff is -1 with only that bit off.
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffe0fff is -1 with bits 12 through 16 cleared, meaning all five tracked keys were
        // present, so the primary constructor can take every value directly. For example, JSON
        // lacking quote and author leaves mask at 0xffff1fff, which fails this test and goes to
        // the reflective path.
        if (mask == 0xfffe0fff.toInt()) {
            // Required fields that never appeared throw missingProperty here. The casts on
            // planLevel and repeatFor hold because their bits being clear means both were read and
            // null-checked.
            return StoreTrainingPlanSummary(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                headerDuration = headerDuration,
                detailDuration = detailDuration,
                imageUrl =
                    imageUrl ?: throw Util.missingProperty(
                        "imageUrl",
                        "image",
                        reader,
                    ),
                featureImageUrl =
                    featureImageUrl
                        ?: throw Util.missingProperty("featureImageUrl", "featureImage", reader),
                featureVideoUrl = featureVideoUrl,
                premium = premium ?: throw Util.missingProperty("premium", "premium", reader),
                details =
                    details
                        ?: throw Util.missingProperty("details", "description", reader),
                days =
                    days
                        ?: throw Util.missingProperty("days", "days", reader),
                newUntil = newUntil,
                goal = goal,
                quote = quote,
                tagLine = tagLine,
                planLevel =
                    planLevel as WorkoutLevel,
                repeatFor =
                    repeatFor
                        as Int,
                author = author,
            )
        } else {
            // Looks up Kotlin's synthetic constructor, which takes the seventeen property types
            // followed by an int bit mask and a DefaultConstructorMarker. This parameter list must
            // match the class's constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                Constructor<StoreTrainingPlanSummary> =
                constructorRef ?: StoreTrainingPlanSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    URL::class.java,
                    URL::class.java,
                    Uri::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Date::class.java,
                    Goal::class.java,
                    String::class.java,
                    String::class.java,
                    WorkoutLevel::class.java,
                    Int::class.javaPrimitiveType,
                    Author::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Parameters whose mask bit is still set receive the class's default values instead of
            // the locals passed here, and the final null fills the marker slot. Required fields
            // are still checked for absence before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                headerDuration,
                detailDuration,
                imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
                featureImageUrl
                    ?: throw Util.missingProperty("featureImageUrl", "featureImage", reader),
                featureVideoUrl,
                premium ?: throw Util.missingProperty("premium", "premium", reader),
                details
                    ?: throw Util.missingProperty("details", "description", reader),
                days
                    ?: throw Util.missingProperty("days", "days", reader),
                newUntil,
                goal,
                quote,
                tagLine,
                planLevel,
                repeatFor,
                author,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all seventeen keys in the same order as the options table. Nullable properties go
     * through their adapters, so whether a null appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: StoreTrainingPlanSummary?,
    ) {
        // Rejects a null root value; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("headerDurationText")
        nullableStringAdapter.toJson(writer, value_.headerDuration)
        writer.name("detailDurationText")
        nullableStringAdapter.toJson(writer, value_.detailDuration)
        writer.name("image")
        uRLAdapter.toJson(writer, value_.imageUrl)
        writer.name("featureImage")
        uRLAdapter.toJson(writer, value_.featureImageUrl)
        writer.name("featureVideo")
        nullableUriAdapter.toJson(writer, value_.featureVideoUrl)
        writer.name("premium")
        booleanAdapter.toJson(writer, value_.premium)
        writer.name("description")
        stringAdapter.toJson(writer, value_.details)
        writer.name("days")
        listOfStoreTrainingPlanDayAdapter.toJson(writer, value_.days)
        writer.name("newUntilDate")
        nullableDateAdapter.toJson(writer, value_.newUntil)
        writer.name("goal")
        nullableGoalAdapter.toJson(writer, value_.goal)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value_.quote)
        writer.name("tagLine")
        nullableStringAdapter.toJson(writer, value_.tagLine)
        writer.name("planLevel")
        workoutLevelAdapter.toJson(writer, value_.planLevel)
        writer.name("repeatFor")
        intAdapter.toJson(writer, value_.repeatFor)
        writer.name("author")
        nullableAuthorAdapter.toJson(writer, value_.author)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreTrainingPlanSummary)"
}
