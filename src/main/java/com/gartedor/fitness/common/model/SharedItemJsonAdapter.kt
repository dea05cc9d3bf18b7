/*
 * Reads and writes SharedItem as a JSON object with Moshi, handing each field to a type-specific
 * adapter built once from the Moshi instance in the constructor. fromJson gathers fields in any
 * order into local nullables, then builds the item, and throws if version or type is absent or
 * null, while plan and workout just stay null when missing. toJson always writes all four names,
 * null slots included.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SharedItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedItem>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "type",
            "plan",
            "workout")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "version")

    private val shareItemTypeAdapter: JsonAdapter<ShareItemType> =
            moshi.adapter(ShareItemType::class.java, emptySet(), "type")

    private val nullableMutableCustomPlanAdapter: JsonAdapter<MutableCustomPlan?> =
            moshi.adapter(MutableCustomPlan::class.java, emptySet(), "plan")

    private val nullableMutableCustomDayAdapter: JsonAdapter<MutableCustomDay?> =
            moshi.adapter(MutableCustomDay::class.java, emptySet(), "workout")

    override fun fromJson(reader: JsonReader): SharedItem {
        var version: Int? = null
        var type: ShareItemType? = null
        var plan: MutableCustomPlan? = null
        var workout: MutableCustomDay? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values, so extra fields in
            // the input are ignored.
            when (reader.selectName(options)) {
                0 ->
                    version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                1 ->
                    type = shareItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // An explicit JSON null and an absent field both leave these null; if a name
                // repeats, the last value wins.
                2 -> plan = nullableMutableCustomPlanAdapter.fromJson(reader)
                3 -> workout = nullableMutableCustomDayAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing field is reported only once the whole
        // object has been consumed.
        return SharedItem(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                plan = plan,
                workout = workout
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)

        writer.name("type")
        shareItemTypeAdapter.toJson(writer, value_.type)

        writer.name("plan")
        nullableMutableCustomPlanAdapter.toJson(writer, value_.plan)

        writer.name("workout")
        nullableMutableCustomDayAdapter.toJson(writer, value_.workout)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SharedItem").append(')')
    }
}
