/*
 * Persists one exercise performed during a workout session, together with its recorded sets and
 * the exercises grouped with it. `create` builds the record inside a realm and attaches it to the
 * session list for its section, while `Query` finds records by uuid, step id or exercise id,
 * preferring the workout that started most recently among those no longer in progress.
 * `FollowAlong` builds a parent record for a round whose child records are reachable only through
 * the parent's `associatedSupersets`. `groupType` reads the group size from the parent, found
 * through the `rootExercises` inverse link, when one exists, and deleting with relationships also
 * removes the sets.
 */
package com.gartedor.fitness.common.db.model

import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import formatting.ByteFormatter
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import org.bson.types.ObjectId
import app.workoutsession.SectionType
import java.security.MessageDigest
import java.util.UUID

open class RecordedExercise() : RealmObject(), CascadingDeletable {

    /**
     * `create` passes its own fresh ObjectId to `createObject` as the primary key.
     */
    @PrimaryKey var id = ObjectId()
    var version = 1
        set(value) {
            field = value
        }

    var stepId = ""
        set(value) {
            field = value
        }
    var workout: WorkoutSession? = null
    var exerciseId = ""
        set(value) {
            field = value
        }

    var name = ""
        set(value) {
            field = value
        }
    /**
     * Changed only by `create` and `setNumberOfSets`; the latter also deletes sets beyond the new
     * count.
     */
    var requiredNumberOfSets = 1
        private set
    var uuid = ""
        set(value) {
            field = value
        }

    var sets = RealmList<RecordedSet>()
        set(value) {
            field = value
        }

    var isSuperset: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Child exercises of a group; `addSuperset` skips any whose uuid is already present.
     */
    var associatedSupersets = RealmList<RecordedExercise>()
        set(value) {
            field = value
        }

    var isComplete = false
        set(value) {
            field = value
        }

    /** Returns the exercise group type based on the number of exercises grouped with this one */
    val groupType: ExerciseGroupType
        get() = ExerciseGroupType.fromCount((rootExercises?.firstOrNull()?.associatedSupersets
                ?: associatedSupersets).count() + 1)

    /**
     * Inverse link listing every record whose `associatedSupersets` contains this one. `groupType`
     * uses the first such parent's list, so every member of a group reports the same size: a
     * parent with 3 children has no roots and counts 3 + 1 = 4, and each child also counts its
     * parent's 3 + 1 = 4.
     */
    @LinkingObjects(FIELD_ASSOCIATED_SUPERSETS)
    private val rootExercises: RealmResults<RecordedExercise>? = null

    private fun clearInvalidSetResults() {
        // The filter builds a separate list before any deletion runs. With a required count of 3,
        // sets numbered 3 or more are deleted and sets 0 to 2 stay.
        sets.filter { it.set >= requiredNumberOfSets }.forEach { it.deleteFromRealmWithRelationships() }
    }

    companion object {
        const val FIELD_UUID = "uuid"
        const val FIELD_SETS = "sets"
        const val FIELD_ASSOCIATED_SUPERSETS = "associatedSupersets"
        const val FIELD_WORKOUT = "workout"
        /**
         * Dotted paths let queries filter and sort through the linked workout session.
         */
        const val FIELD_WORKOUT_DATE_STARTED = "$FIELD_WORKOUT.date"
        const val FIELD_WORKOUT_IN_PROGRESS = "$FIELD_WORKOUT.inProgress"
        const val FIELD_STEP_ID = "stepId"
        const val FIELD_EXERCISE_ID = "exerciseId"

        fun create(
                stepId: String,
                exerciseId: String,
                name: String,
                numberOfSet: Int,
                isSingleExercise: Boolean,
                workout: WorkoutSession,
                workoutSectionType: SectionType,
                realm: Realm
        ): RecordedExercise {
            // `createObject` needs an open write transaction on `realm`. The random uuid is
            // separate from the primary key, and `Query.recordedExercise` looks records up by it.
            return realm.createObject(RecordedExercise::class.java, ObjectId()).apply {
                uuid = UUID.randomUUID().toString()
                this.stepId = stepId
                this.exerciseId = exerciseId
                this.name = name
                this.requiredNumberOfSets = numberOfSet
                isSuperset = !isSingleExercise
                workout.let {
                    this.workout = it
                    // The session gains the record in exactly one of its three lists, chosen by
                    // the section type.
                    when (workoutSectionType) {
                        SectionType.WarmUp -> {
                            it.warmUpExercises.add(this)
                        }
                        SectionType.CoolDown -> {
                            it.coolDownExercises.add(this)
                        }
                        SectionType.Main -> {
                            it.mainExercises.add(this)
                        }
                    }
                }
            }
        }
    }

    class Query {
        companion object {

            fun recordedExercise(uuid: String, realm: Realm): RecordedExercise? {
                return realm.where<RecordedExercise>()
                        .equalTo(FIELD_UUID, uuid)
                        .findFirst()
            }

            /**
             * Unlike the next query, this one also accepts a record with no sets, so it can return
             * an empty result from the latest finished workout.
             */
            fun resultFromPreviouslyCompletedWorkout(
                    stepId: String,
                    realm: Realm
            ): RecordedExercise? {
                return realm.where<RecordedExercise>()
                        .equalTo(FIELD_STEP_ID, stepId)
                        .equalTo(FIELD_WORKOUT_IN_PROGRESS, false)
                        .sort(FIELD_WORKOUT_DATE_STARTED, Sort.DESCENDING)
                        .findFirst()
            }

            fun resultsForLastTimeExerciseWasCompleted(stepId: String, realm: Realm): RecordedExercise? {
                return realm.where<RecordedExercise>()
                        .equalTo(FIELD_STEP_ID, stepId)
                        .equalTo(FIELD_WORKOUT_IN_PROGRESS, false)
                        .isNotEmpty(FIELD_SETS)
                        .sort(FIELD_WORKOUT_DATE_STARTED, Sort.DESCENDING)
                        .findFirst()
            }

            /**
             * Returns all matches, newest workout first, rather than only the first one.
             */
            fun resultsForLastTimeExerciseWasCompletedByExerciseId(
                    exerciseId: String,
                    realm: Realm
            ): List<RecordedExercise> {
                return realm.where<RecordedExercise>()
                        .equalTo(FIELD_EXERCISE_ID, exerciseId)
                        .equalTo(FIELD_WORKOUT_IN_PROGRESS, false)
                        .isNotEmpty(FIELD_SETS)
                        .sort(FIELD_WORKOUT_DATE_STARTED, Sort.DESCENDING)
                        .findAll()
            }

        }
    }

    /**
     * Only the companion's functions are meant to be used; the class itself cannot be
     * instantiated.
     */
    class FollowAlong private constructor() {
        companion object {
            fun create(
                    round: FollowAlongWorkout.Round,
                    workout: WorkoutSession,
                    realm: Realm
            ): RecordedExercise {
                // The round has no exercise id of its own, so one is derived from its title
                val chosenExerciseId = MessageDigest.getInstance("MD5")
                        .digest(round.title.toByteArray())
                        .joinToString("", transform = ByteFormatter() as (Byte) -> CharSequence)
                // The round becomes a non-superset parent record with one required set, placed in
                // the session's main exercises.
                return RecordedExercise.create(
                        "step_id",
                        chosenExerciseId,
                        round.title,
                        1,
                        true,
                        workout,
                        SectionType.Main,
                        realm
                ).apply {
                    round.exercises.forEach {
                        RecordedExercise.create(
                                "step_id",
                                it.id,
                                it.title,
                                1,
                                false,
                                workout,
                                SectionType.Main,
                                realm
                        ).also { exercise ->
                            addSuperset(exercise)
                            // `create` added the child to `mainExercises`; removing it there
                            // leaves only the parent in that list, with the child reachable
                            // through the parent.
                            workout.mainExercises.remove(exercise)
                        }
                    }
                }
            }

            /**
             * Does nothing when no child matches.
             */
            fun setStepComplete(stepId: String, session: WorkoutSession) {
                recordedExerciseForStep(stepId, session)?.apply {
                    isComplete = true
                }
            }

            private fun recordedExerciseForStep(
                    stepId: String,
                    session: WorkoutSession
            ): RecordedExercise? {
                // Only children of main exercises are searched, and `stepId` is compared with
                // their exercise ids, so callers pass the id of a round exercise.
                return session.mainExercises.flatMap {
                    it.associatedSupersets
                }.find { it.exerciseId == stepId }
            }
        }
    }

    fun addSuperset(recordedExercise: RecordedExercise) {
        // The match is by uuid, so adding the same record twice leaves a single entry.
        if (associatedSupersets.any { it.uuid == recordedExercise.uuid }) return
        associatedSupersets.add(recordedExercise)
    }

    /**
     * Lowering the count deletes recorded sets at or beyond it, while raising it deletes nothing.
     */
    fun setNumberOfSets(numberOfSets: Int) {
        requiredNumberOfSets = numberOfSets
        clearInvalidSetResults()
    }

    /**
     * Only the sets cascade; grouped exercises and the workout survive when this record is deleted
     * with relationships.
     */
    override val cascadingDeletions: List<RealmObject>
        get() = sets.toList()
}
