/*
 * Reads and writes CommunityWorkout as a JSON object, using one adapter per property type, all
 * taken from moshi when the adapter is built. fromJson walks the object key by key, matching each
 * name against options, keeping each value in a local and clearing a bit in mask0 for each
 * defaulted constructor parameter it sees. When the object closes, required values are checked and
 * the workout is built in one of two ways. If every defaulted key was seen, the primary
 * constructor is used; otherwise a cached reflective constructor receives mask0. toJson writes
 * every property under the keys fromJson reads, so its output parses back through the same
 * adapter.
 */
package com.gartedor.contentful.sync.datamodels

import android.net.Uri
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import model.NoAnnotations
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.WorkoutSummaryItem
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date
import json.Converters
import json.JsonSink
import json.PlanGoal
import json.WorkoutDayModel
import json.ActivityComponent
import com.squareup.moshi.internal.Util
import support.CallbackAdapter

/**
 * The property adapters are created once per instance and shared by every fromJson and toJson
 * call; cachedConstructor is the only field that changes afterwards.
 */
class CommunityWorkoutJsonAdapter(
    moshi: Converters
) : ActivityComponent<CommunityWorkout>() {
    /**
     * selectName returns a position in this list, and the when branches below use those positions.
     * Reordering or inserting a key means renumbering every branch and the mask bits that follow
     * parameter order.
     */
    private val options: PlanGoal.Options = PlanGoal.Options.of("id", "typeName",
        "name", "subtitle", "newUntilDate", "description", "summary", "equipment",
        "author", "image", "featureImage", "heroVideoUrl", "mainVideo", "landscapeVideoUrl",
        "portraitVideoUrl", "defaultVideoUrl", "level", "workoutType", "cmsEquipment", "environment",
        "authorImageDataModel")

    /**
     * One adapter serves all five required String properties (id, typeName, name, subtitle,
     * description), in both directions. environment uses its own nullable adapter.
     */
    private val stringAdapter: ActivityComponent<String> = moshi.adapter(String::class.java,
        NoAnnotations.value, "id")

    /**
     * Typed as nullable, so a JSON null for newUntilDate comes back as null without an error.
     */
    private val dateAdapter: ActivityComponent<Date?> = moshi.adapter(Date::class.java,
        NoAnnotations.value, "newUntil")

    /**
     * The list type is built from MutableList and WorkoutSummaryItem. A null result is rejected in
     * fromJson, but an empty array is accepted as an empty summary.
     */
    private val summaryListAdapter: ActivityComponent<List<WorkoutSummaryItem>> =
        moshi.adapter(WorkoutDayModel.newParameterizedType(MutableList::class.java,
            WorkoutSummaryItem::class.java), NoAnnotations.value, "summary")

    /**
     * Both the list and its elements are nullable, and fromJson applies no null check, so JSON
     * null and an absent key both leave legacyEquipment null.
     */
    private val legacyEquipmentListAdapter: ActivityComponent<List<String?>?> =
        moshi.adapter(WorkoutDayModel.newParameterizedType(MutableList::class.java,
            String::class.java), NoAnnotations.value, "legacyEquipment")

    /**
     * Reads the JSON key "author"; the result is required and is checked for null in fromJson.
     */
    private val communityAuthorAdapter: ActivityComponent<CommunityAuthor> =
        moshi.adapter(CommunityAuthor::class.java,
        NoAnnotations.value, "communityAuthor")

    /**
     * Shared by imageUrl, heroImageUrl and mainVideoUrl. All three are required, so each use is
     * followed by a null check.
     */
    private val urlAdapter: ActivityComponent<URL> = moshi.adapter(URL::class.java,
        NoAnnotations.value, "imageUrl")

    /**
     * Used only for heroVideoUrl, which is nullable and carries a default, so a null result is
     * kept.
     */
    private val uriAdapter: ActivityComponent<Uri?> = moshi.adapter(Uri::class.java,
        NoAnnotations.value, "heroVideoUrl")

    /**
     * A second URL adapter, typed nullable, for the three optional video URLs. Unlike urlAdapter,
     * no null check follows its use.
     */
    private val videoUrlAdapter: ActivityComponent<URL?> = moshi.adapter(URL::class.java,
        NoAnnotations.value, "landscapeVideoUrl")

    /**
     * level has a default but is not nullable, so fromJson rejects a JSON null from this adapter.
     */
    private val levelAdapter: ActivityComponent<WorkoutLevel> = moshi.adapter(WorkoutLevel::class.java,
        NoAnnotations.value, "level")

    /**
     * Nullable; a JSON null for workoutType is stored as null and still counts as present in
     * mask0.
     */
    private val workoutStyleAdapter: ActivityComponent<WorkoutStyle?> =
        moshi.adapter(WorkoutStyle::class.java,
        NoAnnotations.value, "workoutType")

    /**
     * Reads the "cmsEquipment" key into the equipment property; fromJson rejects a null list.
     */
    private val equipmentListAdapter: ActivityComponent<List<Equipment?>?> =
        moshi.adapter(WorkoutDayModel.newParameterizedType(MutableList::class.java,
            Equipment::class.java), NoAnnotations.value, "equipment")

    /**
     * environment has no default and no null check, so an absent key and a JSON null both give
     * null.
     */
    private val environmentAdapter: ActivityComponent<String?> =
        moshi.adapter(String::class.java, NoAnnotations.value, "environment")

    /**
     * Reads "authorImageDataModel" into the author property; nullable, with a default.
     */
    private val authorImageDataModelAdapter: ActivityComponent<AuthorImageDataModel?> =
        moshi.adapter(AuthorImageDataModel::class.java, NoAnnotations.value, "author")

    @Volatile
    private var cachedConstructor: Constructor<CommunityWorkout>? = null

    override fun fromJson(reader: PlanGoal): CommunityWorkout {
        // The locals mirror the 21 constructor parameters in order. Each starts null and stays
        // null for any key that never appears.
        var id: String? = null
        var typeName: String? = null
        var name: String? = null
        var subtitle: String? = null
        var newUntil: Date? = null
        var description: String? = null
        var summary: List<WorkoutSummaryItem>? = null
        var legacyEquipment: List<String?>? = null
        var communityAuthor: CommunityAuthor? = null
        var imageUrl: URL? = null
        var heroImageUrl: URL? = null
        var heroVideoUrl: Uri? = null
        var mainVideoUrl: URL? = null
        var landscapeVideoUrl: URL? = null
        var portraitVideoUrl: URL? = null
        var defaultVideoUrl: URL? = null
        var level: WorkoutLevel? = null
        var workoutType: WorkoutStyle? = null
        var equipment: List<Equipment?>? = null
        var environment: String? = null
        var author: AuthorImageDataModel? = null
        // Starts with every bit set, so every defaulted parameter takes its default until its key
        // is read.
        var mask0 = -1

        // Each pass of the loop below consumes one name and its whole value before the next
        // hasNext check.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its mask bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped for an unknown key; skipping only
                    // the name would leave the value where the next selectName expects a name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required properties that arrive as JSON null fail right away with
                // unexpectedNull. If the key is absent, they fail after the object ends with
                // missingProperty.
                0 -> {
                    // The adapter may return null for a JSON null, which is caught here before the
                    // loop moves on.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    typeName = stringAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw Util.unexpectedNull("typeName", "typeName", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }

                // newUntil is nullable and takes no default, so absence and JSON null both leave
                // it null.
                4 -> newUntil = dateAdapter.fromJson(reader)

                5 -> {
                    description = stringAdapter.fromJson(
                        reader
                    )
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                6 -> {
                    // Only a JSON null fails here; an empty array is a valid summary.
                    summary = summaryListAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                }

                // legacyEquipment has no default in the constructor, so it has no mask bit and is
                // never null-checked.
                7 -> legacyEquipment = legacyEquipmentListAdapter.fromJson(reader)

                8 -> {
                    communityAuthor = communityAuthorAdapter.fromJson(reader)
                    if (communityAuthor == null) {
                        // The JSON key "author" fills communityAuthor, while the author property
                        // comes from "authorImageDataModel".
                        throw Util.unexpectedNull("communityAuthor", "author", reader)
                    }
                }

                9 -> {
                    // The JSON key "image" fills imageUrl.
                    imageUrl = urlAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image", reader)
                    }
                }

                10 -> {
                    // The JSON key "featureImage" fills heroImageUrl.
                    heroImageUrl = urlAdapter.fromJson(reader)
                    if (heroImageUrl == null) {
                        throw Util.unexpectedNull("heroImageUrl", "featureImage", reader)
                    }
                }

                11 -> {
                    heroVideoUrl = uriAdapter.fromJson(reader)
                    // Bit 11 matches heroVideoUrl's position in the constructor. The bit is
                    // cleared even when the value is JSON null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    // The JSON key "mainVideo" fills mainVideoUrl. It is required, unlike the
                    // three optional video URLs that follow.
                    mainVideoUrl = urlAdapter.fromJson(reader)
                    if (mainVideoUrl == null) {
                        throw Util.unexpectedNull("mainVideoUrl", "mainVideo", reader)
                    }
                }

                13 -> {
                    landscapeVideoUrl = videoUrlAdapter.fromJson(reader)
                    // Clears bit 13, landscapeVideoUrl's constructor position. As with
                    // heroVideoUrl, an explicit null still counts as present.
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    portraitVideoUrl = videoUrlAdapter.fromJson(reader)
                    // Clears bit 14 for portraitVideoUrl.
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    defaultVideoUrl = videoUrlAdapter.fromJson(reader)
                    // Clears bit 15 for defaultVideoUrl.
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                // level is defaulted, but an explicit null is still rejected. Only an absent key
                // falls back to the default.
                16 -> {
                    level = levelAdapter.fromJson(reader)
                    if (level == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    // Bit 16 is cleared only after the null check passes, so a cleared bit means
                    // level holds a real value.
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    workoutType = workoutStyleAdapter.fromJson(reader)
                    // Clears bit 17, workoutType's position; a JSON null still counts as supplied.
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                // The JSON key "cmsEquipment" fills equipment, while "equipment" fills
                // legacyEquipment. toJson writes the same pairing back.
                18 -> {
                    equipment = equipmentListAdapter.fromJson(reader)
                    if (equipment == null) {
                        throw Util.unexpectedNull("equipment", "cmsEquipment", reader)
                    }
                    // Clears bit 18, equipment's position, and only after the null check, as with
                    // level.
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    // environment sits at position 19 but has no default, so it clears no bit, and
                    // bit 19 stays set in the expected mask.
                    environment = environmentAdapter.fromJson(reader)
                }

                20 -> {
                    author = authorImageDataModelAdapter.fromJson(reader)
                    // Clears bit 20, the author parameter's position, the last defaulted one.
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
            }
        }

        // The expected mask 0xFFE817FF has bits 11, 13 to 18 and 20 clear, one for each defaulted
        // parameter. An object that lacks only workoutType keeps bit 17 set, gives 0xFFEA17FF, and
        // takes the reflective path.
        reader.endObject()

        // All properties with default values were present, so the primary constructor can be used
        if (mask0 == 0xFFE817FF.toInt()) {
            // These checks repeat on both paths because the mask only tracks defaulted parameters.
            // Required properties without defaults must be checked by name.
            if (id == null) {
                // Each missingProperty call is given the Kotlin property name and then the JSON
                // key, which differ for communityAuthor, imageUrl, heroImageUrl and mainVideoUrl.
                throw Util.missingProperty("id", "id", reader)
            }
            if (typeName == null) {
                throw Util.missingProperty("typeName", "typeName", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (subtitle == null) {
                throw Util.missingProperty("subtitle", "subtitle", reader)
            }
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }
            if (summary == null) {
                throw Util.missingProperty("summary", "summary", reader)
            }
            if (communityAuthor == null) {
                throw Util.missingProperty("communityAuthor", "author", reader)
            }
            if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "image", reader)
            }
            if (heroImageUrl == null) {
                throw Util.missingProperty("heroImageUrl", "featureImage", reader)
            }
            if (mainVideoUrl == null) {
                throw Util.missingProperty("mainVideoUrl", "mainVideo", reader)
            }
            // The casts on level and equipment cannot see null here, because mask equality means
            // keys 16 and 18 were read and both passed their null checks.
            return CommunityWorkout(
                id = id,
                typeName = typeName,
                name = name,
                subtitle = subtitle,
                newUntil = newUntil,
                description = description,
                summary = summary,
                legacyEquipment = legacyEquipment,
                communityAuthor = communityAuthor,
                imageUrl = imageUrl,
                heroImageUrl = heroImageUrl,
                heroVideoUrl = heroVideoUrl,
                mainVideoUrl = mainVideoUrl,
                landscapeVideoUrl = landscapeVideoUrl,
                portraitVideoUrl = portraitVideoUrl,
                defaultVideoUrl = defaultVideoUrl,
                level = level as WorkoutLevel,
                workoutType = workoutType,
                equipment = equipment as List<Equipment>,
                environment = environment,
                author = author,

            )
        } else {
            // Synthetic defaults constructor: the mask marks which parameters take their default value
            val parameterTypes: Array<Class<*>> = arrayOf(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Date::class.java, String::class.java, MutableList::class.java,
                MutableList::class.java, CommunityAuthor::class.java, URL::class.java, URL::class.java, Uri::class.java,
                URL::class.java, URL::class.java,
                URL::class.java, URL::class.java,
                WorkoutLevel::class.java, WorkoutStyle::class.java, MutableList::class.java, String::class.java,
                AuthorImageDataModel::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            // Looked up once and reused. Two threads racing here may both look it up, but each
            // stores the same constructor.
            var constructorRef = cachedConstructor
            // The lookup is skipped on every call after the first successful one.
            if (constructorRef == null) {
                // Kotlin's defaults constructor takes the 21 property types, then one Int mask,
                // then the marker, 23 parameters in all. One Int covers every parameter because
                // there are fewer than 32.
                constructorRef = CommunityWorkout::class.java.getDeclaredConstructor(*parameterTypes)
                // Stored only after a successful lookup. If getDeclaredConstructor throws, the
                // cache stays null and the next call tries again.
                cachedConstructor = constructorRef
            }

            // level and equipment are not checked here. When their keys are absent they stay null
            // and the constructor substitutes their defaults.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (typeName == null) {
                throw Util.missingProperty("typeName", "typeName", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (subtitle == null) {
                throw Util.missingProperty("subtitle", "subtitle", reader)
            }
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }
            if (summary == null) {
                throw Util.missingProperty("summary", "summary", reader)
            }
            if (communityAuthor == null) {
                throw Util.missingProperty("communityAuthor", "author", reader)
            }
            if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "image", reader)
            }
            if (heroImageUrl == null) {
                throw Util.missingProperty("heroImageUrl", "featureImage", reader)
            }
            if (mainVideoUrl == null) {
                throw Util.missingProperty("mainVideoUrl", "mainVideo", reader)
            }

            // Arguments must follow parameterTypes order. mask0 tells the constructor which
            // parameters to replace with defaults. The trailing null fills the marker slot.
            return constructorRef!!.newInstance(
                id, typeName, name,
                subtitle, newUntil, description,
                summary, legacyEquipment, communityAuthor,
                imageUrl, heroImageUrl, heroVideoUrl,
                mainVideoUrl, landscapeVideoUrl,
                portraitVideoUrl, defaultVideoUrl,
                level, workoutType, equipment,
                environment, author, mask0, null
            )
        }
    }

    /**
     * Writes one JSON object with all 21 keys, in the same order as options.
     */
    override fun toJson(writer: JsonSink, value_: CommunityWorkout?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            // Thrown before beginObject, so nothing is written for a null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same names that fromJson reads, so output parses back through
        // this adapter.
        writer.name("id")
        // value_ is already known to be non-null at this point, so the repeated !! on each
        // property read cannot fail.
        stringAdapter.toJson(writer, value_!!.id)

        writer.name("typeName")
        stringAdapter.toJson(writer, value_!!.typeName)

        writer.name("name")
        stringAdapter.toJson(writer, value_!!.name)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value_!!.subtitle)

        writer.name("newUntilDate")
        dateAdapter.toJson(writer, value_!!.newUntil)

        writer.name("description")
        stringAdapter.toJson(writer, value_!!.description)

        writer.name("summary")
        summaryListAdapter.toJson(writer, value_!!.summary)

        writer.name("equipment")
        // Nullable properties are passed to their adapters as they are. writer.name is called for
        // every key, so no key is ever left out of the output.
        legacyEquipmentListAdapter.toJson(writer, value_!!.legacyEquipment)

        writer.name("author")
        communityAuthorAdapter.toJson(writer, value_!!.communityAuthor)

        writer.name("image")
        urlAdapter.toJson(writer, value_!!.imageUrl)

        writer.name("featureImage")
        urlAdapter.toJson(writer, value_!!.heroImageUrl)

        writer.name("heroVideoUrl")
        uriAdapter.toJson(writer, value_!!.heroVideoUrl)

        writer.name("mainVideo")
        urlAdapter.toJson(writer, value_!!.mainVideoUrl)

        writer.name("landscapeVideoUrl")
        videoUrlAdapter.toJson(writer, value_!!.landscapeVideoUrl)

        writer.name("portraitVideoUrl")
        videoUrlAdapter.toJson(writer, value_!!.portraitVideoUrl)

        writer.name("defaultVideoUrl")
        videoUrlAdapter.toJson(writer, value_!!.defaultVideoUrl)

        writer.name("level")
        // level is non-null in CommunityWorkout, so levelAdapter always receives a WorkoutLevel
        // here.
        levelAdapter.toJson(writer, value_!!.level)

        writer.name("workoutType")
        workoutStyleAdapter.toJson(writer, value_!!.workoutType)

        writer.name("cmsEquipment")
        equipmentListAdapter.toJson(writer, value_!!.equipment)

        writer.name("environment")
        environmentAdapter.toJson(writer, value_!!.environment)

        writer.name("authorImageDataModel")
        authorImageDataModelAdapter.toJson(writer, value_!!.author)
        // Closes the object after the last key, authorImageDataModel, which carries the author
        // property.
        writer.endObject()
    }

    override fun toString(): String {
        return CallbackAdapter.buildString(38, "GeneratedJsonAdapter(DravaLio)", "toString(...)")
    }
}
