package com.gartedor.fitness.common.api.fitness.model

import g.n.a.b0.c
import g.n.a.l
import g.n.a.q
import g.n.a.v
import g.n.a.y
import java.net.URL

class DrataVioWorkout_StepJsonAdapter(moshi: y) : l<DrataVioWorkout.Step>() {
    /**
     * The order of these JSON names must match the numbered branches in fromJson. Index 0 is
     * "start", read into timeCode, and index 4 is "image", read into imageUrl.
     */
    val options: q.a = q.a.a("start", "title", "subtitle", "type", "image", "muteVideo")
    val longAdapter: l<Long> = moshi.d(Long::class.javaPrimitiveType!!, emptySet(), "timeCode")
    val stringAdapter: l<String> = moshi.d(String::class.java, emptySet(), "title")
    val nullableStringAdapter: l<String?> = moshi.d(String::class.java, emptySet(), "subtitle")
    val stepTypeAdapter: l<DrataVioWorkout.StepType> = moshi.d(DrataVioWorkout.StepType::class.java, emptySet(), "type")
    val nullableURLAdapter: l<URL?> = moshi.d(URL::class.java, emptySet(), "imageUrl")
    val nullableBooleanAdapter: l<Boolean?> = moshi.d(Boolean::class.javaObjectType, emptySet(), "muteVideo")

    override fun fromJson(reader: q): DrataVioWorkout.Step {
        reader.i()
        var timeCode: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var type: DrataVioWorkout.StepType? = null
        var imageUrl: URL? = null
        var muteVideo: Boolean? = null
        // Each field keeps the last value read, so a duplicated key overwrites the earlier one.
        while (reader.J()) {
            when (reader.P0(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.V0()
                    reader.Z0()
                }
                0 -> {
                    val fromJson = longAdapter.fromJson(reader)
                    // A "start" that is present but null fails here. An absent "start" fails only
                    // after the loop.
                    if (fromJson == null) {
                        throw c.n("timeCode", "start", reader)
                    }
                    timeCode = fromJson
                }
                1 -> {
                    val fromJson2 = stringAdapter.fromJson(reader)
                    if (fromJson2 == null) {
                        throw c.n("title", "title", reader)
                    }
                    title = fromJson2
                }
                2 -> {
                    // subtitle, image and muteVideo are optional, so a null or absent key leaves
                    // them null.
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val fromJson3 = stepTypeAdapter.fromJson(reader)
                    if (fromJson3 == null) {
                        throw c.n("type", "type", reader)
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
        reader.y()
        // start, title and type are required. A missing one fails here, naming both the property
        // and its JSON key.
        if (timeCode == null) {
            throw c.g("timeCode", "start", reader)
        }
        if (title == null) {
            throw c.g("title", "title", reader)
        }
        if (type != null) {
            return DrataVioWorkout.Step(timeCode, title, subtitle, type, imageUrl, muteVideo)
        }
        throw c.g("type", "type", reader)
    }

    override fun toJson(writer: v, value: DrataVioWorkout.Step?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys under the same JSON names that fromJson reads. timeCode goes back
        // out as "start" and imageUrl as "image".
        writer.i()
        writer.M("start")
        longAdapter.toJson(writer, value.timeCode)
        writer.M("title")
        stringAdapter.toJson(writer, value.title)
        writer.M("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.M("type")
        stepTypeAdapter.toJson(writer, value.type)
        writer.M("image")
        nullableURLAdapter.toJson(writer, value.imageUrl)
        writer.M("muteVideo")
        nullableBooleanAdapter.toJson(writer, value.muteVideo)
        writer.D()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrataVioWorkout.Step)"
    }
}
