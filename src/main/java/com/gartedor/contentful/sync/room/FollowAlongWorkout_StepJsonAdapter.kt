/*
 * Converts a workout Step to and from JSON with Moshi. fromJson reads up to six keys in any order,
 * skipping unknown ones, and checks required values both when a key holds null and when it never
 * appears; toJson writes all six keys back under the same names. start (stored as timeCode), title
 * and type are required, while subtitle, image and muteVideo may be null or absent.
 */
package com.gartedor.contentful.sync.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL

internal class FollowAlongWorkout_StepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowAlongWorkout.Step>() {

    /**
     * selectName's returned index picks the branch in fromJson, so this order must match those
     * branches; "start" at index 0 fills timeCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("start", "title", "subtitle", "type", "image", "muteVideo")

    /**
     * Primitive long adapter, so start is read as a JSON number, and a JSON null is rejected by
     * the ?: check in fromJson.
     */
    private val timeCodeAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeCode")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val typeAdapter: JsonAdapter<FollowAlongWorkout.StepType> =
        moshi.adapter(FollowAlongWorkout.StepType::class.java, emptySet(), "type")

    /**
     * Nullable URL, so a missing or null image leaves imageUrl null.
     */
    private val imageUrlAdapter: JsonAdapter<URL?> =
        moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    /**
     * Uses the boxed Boolean type so null is a valid value, giving muteVideo three states: true,
     * false or absent.
     */
    private val muteVideoAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "muteVideo")
    /**
     * Builds the same fixed text on every call; 45 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
            .append("DrataVioWorkout.Step")
            .append(')')
    }


    /**
     * Locals start null and stay null for any key not seen; required ones are checked after
     * endObject, nullable ones are passed through as they are.
     */
    override fun fromJson(reader: JsonReader): FollowAlongWorkout.Step {
        var timeCode: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var type: FollowAlongWorkout.StepType? = null
        var imageUrl: URL? = null
        var muteVideo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timeCode = timeCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeCode", "start", reader)

                1 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> subtitle = subtitleAdapter.fromJson(reader)
                3 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                4 -> imageUrl = imageUrlAdapter.fromJson(reader)
                // Not null-checked, so muteVideo ends up null both for an explicit null and for a
                // missing key.
                5 -> muteVideo = muteVideoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built with named arguments, so the order of Step's constructor parameters does not
        // affect this call.
        return FollowAlongWorkout.Step(
            timeCode = timeCode ?: throw Util.missingProperty("timeCode", "start", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            imageUrl = imageUrl,
            muteVideo = muteVideo
        )
    }

    /**
     * Rejects a null Step up front; every key is written, nullable ones included, with how a null
     * appears left to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: FollowAlongWorkout.Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        timeCodeAdapter.toJson(writer, value_.timeCode)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("image")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("muteVideo")
        muteVideoAdapter.toJson(writer, value_.muteVideo)
        writer.endObject()
    }
}
