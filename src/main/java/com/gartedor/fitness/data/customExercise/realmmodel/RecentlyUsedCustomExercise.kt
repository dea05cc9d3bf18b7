/*
 * Realm-stored copy of a custom exercise plus its last-used time, keeping complex values in flat
 * columns: body areas as an encoded string, top lift as its dbName, type as a lowercase word and
 * media as JSON bytes. Typed properties convert on every read and write, so callers see BodyArea
 * lists, TopLift, ExerciseType and GenderExerciseMedia while Realm stores only primitives.
 */
package com.gartedor.fitness.data.customExercise.realmmodel

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.BodyAreaParser
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import json2.MoshiFactory
import com.squareup.moshi.JsonAdapter
import org.bson.types.ObjectId
import com.squareup.moshi.internal.Util as c_2

open class RecentlyUsedCustomExercise : RealmObject() {
    companion object {
        /**
         * They match the uuid and lastUsed properties below.
         */
        const val FIELD_EXERCISE_UUID = "uuid"
        const val FIELD_LAST_USED = "lastUsed"
    }

    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var isDeleted: Boolean = false

    var uuid: String = ""

    var version: Int = 1

    var name: String = ""

    var dateCreated: Date = Date()

    var transcript: String = ""

    var internalBodyAreaTags: String = ""

    var mediaJson: ByteArray? = null

    var internalGarneBex: String? = null

    var internalType: String = ""

    var lastUsed: Date = Date()

    var bodyAreas: List<BodyArea>?
        get() = BodyAreaParser.parseString(internalBodyAreaTags)
        set(value) {
            // Setting null stores an empty string, not null.
            internalBodyAreaTags = value?.let(BodyAreaParser::encodeToString) ?: ""
        }

    var topLift: TopLift?
        get() = internalGarneBex?.let(TopLift::parse)
        set(value) {
            internalGarneBex = value?.dbName
        }

    /**
     * Unknown or empty stored text reads as Weight, so "time" gives Time but "" or "rep" gives
     * Weight.
     */
    var type: ExerciseType
        get() = when (internalType) {
            "reps" -> ExerciseType.Reps
            "time" -> ExerciseType.Time
            "weight" -> ExerciseType.Weight
            else -> ExerciseType.Weight
        }
        set(value) {
            internalType = when (value) {
                ExerciseType.Reps -> "reps"
                ExerciseType.Time -> "time"
                ExerciseType.Weight -> "weight"
            }
        }

    /**
     * A new Moshi instance and adapter are built on each access.
     */
    private val jsonAdapter: JsonAdapter<GenderExerciseMedia>
        get() = MoshiFactory.createMoshi().adapter(GenderExerciseMedia::class.java, c_2.NO_ANNOTATIONS, null)

    var media: GenderExerciseMedia?
        get() = mediaJson?.let {
            try {
                jsonAdapter.fromJson(String(it))
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // If toJson returns null, the !! throws and mediaJson keeps its old value.
            mediaJson = jsonAdapter.toJson(value)!!.toByteArray()
        }

    /**
     * Copies name, body areas, top lift, media and transcript from summary, writing only fields
     * that differ; uuid, version, type, dates and isDeleted are not touched.
     */
    fun updateWithSummary(summary: RecentlyUsedCustomExercise) {
        if (name != summary.name) {
            name = summary.name
        }

        if (bodyAreas != summary.bodyAreas) {
            bodyAreas = summary.bodyAreas
        }

        if (topLift !== summary.topLift) {
            topLift = summary.topLift
        }

        // The catch means a media failure still lets the transcript below be copied.
        try {
            if (media != summary.media) {
                media = summary.media
            }
        } catch (e: Exception) {
            // media that can't be encoded is left unchanged
        }

        if (transcript != summary.transcript) {
            transcript = summary.transcript
        }
    }
}
