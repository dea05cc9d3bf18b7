/*
 * Maps ShareItemType to and from JSON integer codes: 1 for Plan and 2 for Workout.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ShareItemTypeAdapter : JsonAdapter<ShareItemType>() {

    override fun fromJson(reader: JsonReader): ShareItemType? {
        // A non-numeric token makes nextInt throw; any integer other than 1 or 2 yields null
        // rather than an error.
        val json = reader.nextInt()

        return when (json) {
            1 -> ShareItemType.Plan
            2 -> ShareItemType.Workout
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareItemType?) {
        val transform = when (value) {
            ShareItemType.Plan -> 1
            ShareItemType.Workout -> 2
            else -> null
        }

        // A null value gives a null transform, which is passed to the writer as a null number.
        writer.value(transform)
    }

    override fun toString(): String = "ShareItemTypeAdapter"
}
