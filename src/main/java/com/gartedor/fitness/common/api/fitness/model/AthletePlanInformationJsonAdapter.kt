/*
 * Reads and writes AthletePlanInformation as a JSON object, mapping each JSON key to its
 * constructor property through child adapters that are fetched from Moshi once, when this adapter
 * is built. fromJson gathers values into local nullables and records in a bit mask which of the
 * five defaulted properties appeared. It then calls the constructor directly when all five
 * appeared, or otherwise calls the defaults constructor found by reflection and cached in
 * constructorRef. toJson writes every property under its JSON key in declaration order.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.gartedor.fitness.common.model.Workout
import java.lang.reflect.Constructor
import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AthletePlanInformationJsonAdapter(moshi: Moshi) : JsonAdapter<AthletePlanInformation>() {
    /**
     * Key order fixes the index selectName returns: 0 for _id up to 12 for shortName. This matches
     * constructor parameter order, so each index is also that parameter's bit in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "image",
            "featureImage", "featureVideo", "about", "plans", "standaloneWorkouts", "type",
            "summary", "links", "specialisms", "shortName")

    /**
     * The third argument names only id, but the adapter also serves name, about and shortName. It
     * yields null for a JSON null, so fromJson checks for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val uRLAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(),
            "imageUrl")

    /**
     * Kept apart from the URL adapter so that featureVideo may be null or absent without an error.
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> =
            moshi.adapter(Uri::class.java, emptySet(), "featureVideoUrl")

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * the StoreTrainingPlanSummary items; a bare List class would carry no element type.
     */
    private val listOfStoreTrainingPlanSummaryAdapter: JsonAdapter<List<StoreTrainingPlanSummary>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreTrainingPlanSummary::class.java),
                    emptySet(), "plans")

    private val listOfWorkoutAdapter: JsonAdapter<List<Workout>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Workout::class.java), emptySet(),
                    "workouts")

    private val authorTypeAdapter: JsonAdapter<Author.AuthorType> = moshi.adapter(Author.AuthorType::class.java,
            emptySet(), "type")

    /**
     * Serves summary; a JSON null is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "summary")

    /**
     * Shared by links and specialisms.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "links")

    @Volatile
    private var constructorRef: Constructor<AthletePlanInformation>? = null

    /**
     * Names only the target type; 44 is just a starting buffer capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AthletePlanInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): AthletePlanInformation {
        // Every slot starts null so a key missing from the JSON can be told apart after the loop;
        // a required slot still null then raises missingProperty.
        var id: String? = null
        var name: String? = null
        var imageUrl: URL? = null
        var featureImageUrl: URL? = null
        var featureVideoUrl: Uri? = null
        var about: String? = null
        var plans: List<StoreTrainingPlanSummary>? = null
        var workouts: List<Workout>? = null
        var type: Author.AuthorType? = null
        var summary: String? = null
        var links: List<String>? = null
        var specialisms: List<String>? = null
        var shortName: String? = null

        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed, so extra JSON fields are ignored
                    // instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required property fails here with unexpectedNull. An absent
                // key is only caught when the object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                2 -> imageUrl = uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "image", reader)

                3 -> featureImageUrl = uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureImageUrl",
                        "featureImage", reader)

                // featureVideo has no default and accepts null, so it needs no null check and no
                // mask bit.
                4 -> featureVideoUrl = nullableUriAdapter.fromJson(reader)
                5 -> about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about",
                        "about", reader)
                6 -> plans = listOfStoreTrainingPlanSummaryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plans", "plans", reader)

                7 -> workouts = listOfWorkoutAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("workouts", "standaloneWorkouts", reader)

                8 -> {
                    type = authorTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 8, the index of type's parameter; the summary, links, specialisms
                    // and shortName cases clear bits 9 to 12 the same way.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // A JSON null still counts as present: the bit is cleared and null is passed
                    // in place of the default.
                    summary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    links = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    specialisms = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    // When this key is absent, shortName later takes name's value through the
                    // defaults constructor. For example, "name":"Runner" alone gives shortName
                    // "Runner".
                    shortName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe0ff is -1 with bits 8 to 12 cleared, meaning all five defaulted keys were read.
        // The casts below hold because those reads reject null for type and shortName. For
        // example, JSON carrying only type and summary leaves 0xfffffcff, so the reflective path
        // runs.
        if (mask == 0xffffe0ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AthletePlanInformation(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
                featureImageUrl = featureImageUrl ?: throw Util.missingProperty("featureImageUrl",
                        "featureImage", reader),
                featureVideoUrl = featureVideoUrl,
                about = about ?: throw Util.missingProperty("about", "about", reader),
                plans = plans ?: throw Util.missingProperty("plans", "plans", reader),
                workouts = workouts ?: throw Util.missingProperty("workouts", "standaloneWorkouts",
                        reader),
                type = type as Author.AuthorType,
                summary = summary,
                links = links,
                specialisms = specialisms,
                shortName = shortName as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AthletePlanInformation> =
                    this.constructorRef ?:
            AthletePlanInformation::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, URL::class.java, URL::class.java, Uri::class.java,
                    String::class.java, List::class.java, List::class.java,
                    Author.AuthorType::class.java, String::class.java, List::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the looked-up constructor so later calls skip getDeclaredConstructor.
                this.constructorRef = it
            }
            // Passes mask after the thirteen properties. Each still-set bit among 8 to 12 makes
            // the constructor replace the null passed for that parameter with its declared
            // default, such as shortName = name. Required properties are checked in parameter
            // order, so if both _id and name are missing, the error names id.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
                featureImageUrl ?: throw Util.missingProperty("featureImageUrl", "featureImage",
                        reader),
                featureVideoUrl,
                about ?: throw Util.missingProperty("about", "about", reader),
                plans ?: throw Util.missingProperty("plans", "plans", reader),
                workouts ?: throw Util.missingProperty("workouts", "standaloneWorkouts", reader),
                type,
                summary,
                links,
                specialisms,
                shortName,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Unlike fromJson's handling of fields, a null object is rejected outright; callers that need
     * null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AthletePlanInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same JSON names that options lists for fromJson, in
        // constructor parameter order.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        uRLAdapter.toJson(writer, value_.imageUrl)
        writer.name("featureImage")
        uRLAdapter.toJson(writer, value_.featureImageUrl)
        writer.name("featureVideo")
        // Nullable properties go through nullable adapters, so a null featureVideo, summary, links
        // or specialisms is handed to the writer rather than rejected.
        nullableUriAdapter.toJson(writer, value_.featureVideoUrl)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("plans")
        listOfStoreTrainingPlanSummaryAdapter.toJson(writer, value_.plans)
        writer.name("standaloneWorkouts")
        listOfWorkoutAdapter.toJson(writer, value_.workouts)
        writer.name("type")
        authorTypeAdapter.toJson(writer, value_.type)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("links")
        nullableListOfStringAdapter.toJson(writer, value_.links)
        writer.name("specialisms")
        nullableListOfStringAdapter.toJson(writer, value_.specialisms)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
