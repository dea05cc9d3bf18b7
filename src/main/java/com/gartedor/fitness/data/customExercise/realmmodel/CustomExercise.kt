/*
 * Persists a user-defined exercise in Realm and exposes it through CustomExerciseSummary. Body
 * areas, type, top lift and media are stored as plain strings or bytes and decoded again each time
 * their properties are read. create makes a managed object with a fresh ObjectId primary key and a
 * random UUID, then fills it through the typed setters so the encoded fields stay consistent.
 */
package com.gartedor.fitness.data.customExercise.realmmodel

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.BodyAreaParser
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia
import com.squareup.moshi.JsonAdapter
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import json2.MoshiFactory
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

open class CustomExercise : RealmObject(), CustomExerciseSummary {
    companion object {
        const val FIELD_UUID = "uuid"
        private const val FIELD_NAME = "name"
        private const val FIELD_DELETED = "isDeleted"
        private const val FIELD_TYPE = "internalType"

        fun create(
            name: String,
            bodyAreas: List<BodyArea>,
            type: ExerciseType,
            realm: Realm
        ): CustomExercise {
            // Realm needs the primary key value passed to createObject because objId is annotated
            // @PrimaryKey, and this call must run inside a write transaction.
            val exercise = realm.createObject(CustomExercise::class.java, ObjectId())
            exercise.uuid = UUID.randomUUID().toString()
            exercise.name = name
            // A null list is stored as "", and the BodyAreaParser encoding is read back by the
            // bodyAreas getter.
            exercise.setBodyAreas(bodyAreas)
            exercise.type = type
            return exercise
        }
    }

    @PrimaryKey
    var objId: ObjectId = ObjectId()

    override var uuid: String = ""

    override var name: String = ""

    var version: Int = 1

    var isDeleted: Boolean = false
    var dateCreated: Date = Date()

    /**
     * Holds "weight", "reps" or "time" as written by the type setter, and any other value reads
     * back as Weight.
     */
    var internalType: String = ""
    /**
     * Parsed by TopLift.parse on every read of topLift, and a null value gives a null topLift.
     */
    var internalGarneBex: String? = null
    /**
     * Decoded by the media getter as UTF-8 JSON text.
     */
    var mediaJson: ByteArray? = null
    override var transcript: String = ""

    var internalBodyAreaTags: String = ""

    open fun setBodyAreas(value: List<BodyArea>?) {
        internalBodyAreaTags = if (value != null) BodyAreaParser.encodeToString(value) else ""
    }

    override val bodyAreas: List<BodyArea>?
        get() = BodyAreaParser.parseString(internalBodyAreaTags)

    override val topLift: TopLift?
        get() = internalGarneBex?.let(TopLift.Companion::parse)

    override var type: ExerciseType
        get() {
            // Unknown stored values fall back to weight
            return when (internalType) {
                "weight" -> ExerciseType.Weight
                "reps" -> ExerciseType.Reps
                "time" -> ExerciseType.Time
                else -> ExerciseType.Weight
            }
        }
        set(value) {
            internalType = when (value) {
                ExerciseType.Weight -> "weight"
                ExerciseType.Reps -> "reps"
                ExerciseType.Time -> "time"
            }
        }

    /**
     * A new Moshi instance and adapter are built on every access.
     */
    private val jsonAdapter: JsonAdapter<GenderExerciseMedia>
        get() {
            return MoshiFactory.createMoshi().adapter(GenderExerciseMedia::class.java)
        }

    /**
     * Null bytes give null media, and parse errors from fromJson are not caught here, so they
     * reach the caller.
     */
    override val media: GenderExerciseMedia?
        get() {
            val mediaJson = this.mediaJson
            return if (mediaJson != null) {
                jsonAdapter.fromJson(String(mediaJson))
            } else null
        }

}
