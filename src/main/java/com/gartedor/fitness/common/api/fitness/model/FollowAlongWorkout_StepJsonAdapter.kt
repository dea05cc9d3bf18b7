/*
 * Converts one timed step of a round between JSON and FollowAlongWorkout.Step. fromJson reads
 * start as a Long timeCode, along with title and type; all three are required. subtitle, image and
 * muteVideo may be null or absent. toJson writes the same six keys.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.net.URL

class FollowAlongWorkout_StepJsonAdapter(moshi: Moshi) : JsonAdapter<FollowAlongWorkout.Step>() {
    /**
     * These indexes are the branch numbers in fromJson; the start key feeds timeCode and the image
     * key feeds imageUrl.
     */
    val options: JsonReader.Options = JsonReader.Options.of("start", "title", "subtitle", "type", "image", "muteVideo")
    /**
     * Requests the primitive long class; the !! cannot fail, because Long always has a primitive
     * counterpart.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeCode")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")
    val stepTypeAdapter: JsonAdapter<FollowAlongWorkout.StepType> = moshi.adapter(FollowAlongWorkout.StepType::class.java, emptySet(), "type")
    val nullableURLAdapter: JsonAdapter<URL?> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")
    /**
     * javaObjectType asks for the boxed Boolean class, which matches the nullable muteVideo
     * property.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "muteVideo")

    /**
     * Unknown keys are skipped and repeated keys keep their last value; a required key whose value
     * is null throws unexpectedNull while reading.
     */
    override fun fromJson(reader: JsonReader): FollowAlongWorkout.Step {
        reader.beginObject()
        var timeCode: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var type: FollowAlongWorkout.StepType? = null
        var imageUrl: URL? = null
        var muteVideo: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJson = longAdapter.fromJson(reader)
                    if (fromJson == null) {
                        // A null start value fails here, reported as the property timeCode and the
                        // JSON key start.
                        throw Util.unexpectedNull("timeCode", "start", reader)
                    }
                    timeCode = fromJson
                }
                1 -> {
                    val fromJson2 = stringAdapter.fromJson(reader)
                    if (fromJson2 == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    title = fromJson2
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val fromJson3 = stepTypeAdapter.fromJson(reader)
                    if (fromJson3 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    type = fromJson3
                }
                4 -> {
                    imageUrl = nullableURLAdapter.fromJson(reader)
                }
                5 -> {
                    muteVideo = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Absent required keys are checked in the order timeCode, title, type, so only the first
        // missing one appears in the exception.
        if (timeCode == null) {
            throw Util.missingProperty("timeCode", "start", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (type != null) {
            // Positional arguments are passed in the order timeCode, title, subtitle, type,
            // imageUrl, muteVideo; reordering Step's parameters requires changing this call.
            return FollowAlongWorkout.Step(timeCode, title, subtitle, type, imageUrl, muteVideo)
        }
        throw Util.missingProperty("type", "type", reader)
    }

    override fun toJson(writer: JsonWriter, value: FollowAlongWorkout.Step?) {
        // A null step is rejected here; a nullSafe() wrapper must handle it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        longAdapter.toJson(writer, value.timeCode)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("type")
        stepTypeAdapter.toJson(writer, value.type)
        writer.name("image")
        nullableURLAdapter.toJson(writer, value.imageUrl)
        writer.name("muteVideo")
        nullableBooleanAdapter.toJson(writer, value.muteVideo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrataVioWorkout.Step)"
    }
}
