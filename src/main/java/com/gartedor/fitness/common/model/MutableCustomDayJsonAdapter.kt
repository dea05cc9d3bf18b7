/*
 * Reads and writes MutableCustomDay as a JSON object with the keys id, customName, dayNumber,
 * about and exercises. Adapters for String, Int and the ArrayList of MutableCustomExercise are
 * obtained from Moshi once, in the constructor, and both directions share them. fromJson collects
 * each key into a nullable local and checks that all five were seen before it calls the
 * constructor. toJson writes the five keys in a fixed order.
 */
package com.gartedor.fitness.common.model

import java.util.ArrayList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class MutableCustomDayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MutableCustomDay>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson match on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "customName", "dayNumber", "about", "exercises")

    /**
     * The same String adapter serves id, customName and about.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "dayNumber")
    /**
     * The list type is built with Types.newParameterizedType, so Moshi resolves an adapter for
     * ArrayList of MutableCustomExercise instead of a raw list.
     */
    private val exercisesAdapter: JsonAdapter<ArrayList<MutableCustomExercise>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, MutableCustomExercise::class.java),
        emptySet(),
        "exercises",
    )

    override fun fromJson(reader: JsonReader): MutableCustomDay {
        // Each local stays null until its key is read. An explicit JSON null throws right away, so
        // a null left after the loop can only mean the key was absent.
        var dayNumber: Int? = null
        var id: String? = null
        var customName: String? = null
        var about: String? = null
        var exercises: ArrayList<MutableCustomExercise>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> customName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customName", "customName", reader)
                // A "dayNumber": null entry fails here, at the point of reading, and not later as
                // a missing property.
                2 -> dayNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNumber", "dayNumber", reader)
                3 -> about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about", reader)
                4 -> exercises = exercisesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercises", "exercises", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order. For example, if both id and about are
        // absent, the error names id.
        val mId = id ?: throw Util.missingProperty("id", "id", reader)
        val mCustomName = customName ?: throw Util.missingProperty("customName", "customName", reader)
        val mDayNumber = dayNumber ?: throw Util.missingProperty("dayNumber", "dayNumber", reader)
        val mAbout = about ?: throw Util.missingProperty("about", "about", reader)
        val mExercises = exercises ?: throw Util.missingProperty("exercises", "exercises", reader)
        return MutableCustomDay(
            id = mId,
            customName = mCustomName,
            dayNumber = mDayNumber,
            about = mAbout,
            exercises = mExercises,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MutableCustomDay?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("customName")
        stringAdapter.toJson(writer, value_.customName)
        writer.name("dayNumber")
        intAdapter.toJson(writer, value_.dayNumber)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("exercises")
        // The whole list, including its elements, is written through the list adapter resolved in
        // the constructor.
        exercisesAdapter.toJson(writer, value_.exercises)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MutableCustomDay)"
}
