/*
 * Defines the Realm-stored record of one workout session: its warm-up, main and cool-down exercise
 * lists, plan and day identifiers, timing, progress flag and an integer code for its session type.
 * The companion factories create the object as a managed Realm object, so callers need an open
 * write transaction, and fill in a random uuid and starting values. Instance methods read the
 * three exercise lists to judge completion and emptiness and to choose what is deleted along with
 * the session. The nested Query helpers filter through the string field-name constants, so those
 * constants must match the stored property names. Most helpers filter on inProgress, sort newest
 * first by start date and return an unexecuted RealmQuery.
 */
package com.gartedor.fitness.data.workoutSession.realmmodel

import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.CascadingDeletable
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.model.WorkoutInputType
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

/**
 * Kept open because Realm's generated proxy classes subclass model classes.
 */
open class WorkoutSession : RealmObject, CascadingDeletable {

    /**
     * Realm needs a no-argument constructor to create instances itself.
     */
    constructor() {}

    /**
     * Realm needs the primary key value when the object is created, which is why create passes a
     * fresh ObjectId to createObject.
     */
    @PrimaryKey
    var objId = ObjectId()

    /**
     * The query helpers filter on the persisted names, such as programmeId and trainingDayId,
     * never on the alias properties planId and dayId, which have no backing field.
     */
    companion object {
        const val FIELD_WARM_UP_EXERCISES = "warmUpExercises"
        const val FIELD_EXERCISES = "exercises"
        const val FIELD_COOL_DOWN_EXERCISES = "coolDownExercises"
        const val FIELD_PLAN_ID = "programmeId"
        const val FIELD_DAY_ID = "trainingDayId"
        const val FIELD_DATE_STARTED = "date"
        const val FIELD_IN_PROGRESS = "inProgress"
        const val FIELD_WORKOUT_TYPE = "internalSessionType"
        const val FIELD_UUID = "uuid"

        // Sessions created without a plan store this value as programmeId. Queries compare against
        // it to tell standalone sessions apart from plan sessions.
        const val SINGULAR_WORKOUT_PLAN_ID = ""

        // Stores the trainer name as the plan name and leaves the plan id unset, so programmeId
        // becomes SINGULAR_WORKOUT_PLAN_ID. The input type is set to Simple, which makes
        // isSimpleWorkout true.
        fun createCommunityWorkout(
            id: String,
            workoutName: String,
            trainerName: String,
            realm: Realm
        ): WorkoutSession {
            val workout = WorkoutSession.create(
                dayId = id,
                dayName = workoutName,
                planId = null,
                planName = trainerName,
                dayNumber = 0,
                workoutType = WorkoutSessionType.Community,
                realm = realm
            )
            workout.inputType = WorkoutInputType.Simple
            return workout
        }

        // Like the community factory, but with no plan name, so programmeName keeps its default
        // value.
        fun createFollowAlongWorkout(
            id: String,
            workoutName: String,
            realm: Realm
        ): WorkoutSession {
            val workout = WorkoutSession.create(
                dayId = id,
                dayName = workoutName,
                planId = null,
                planName = null,
                dayNumber = 0,
                workoutType = WorkoutSessionType.DrataVio,
                realm = realm
            )
            workout.inputType = WorkoutInputType.Simple
            return workout
        }

        // JvmOverloads lets Java callers leave out inProgress, which then defaults to true.
        @JvmOverloads
        fun create(
            dayId: String,
            dayName: String,
            planId: String?,
            planName: String?,
            dayNumber: Int,
            workoutType: WorkoutSessionType,
            inProgress: Boolean = true,
            realm: Realm
        ): WorkoutSession {
            // The object is managed as soon as it is created, so every assignment below writes
            // straight to the Realm inside the caller's transaction.
            val session = realm.createObject(WorkoutSession::class.java, ObjectId())
            session.uuid = UUID.randomUUID().toString()
            // A null planId is stored as SINGULAR_WORKOUT_PLAN_ID so the standalone-session
            // queries can match it.
            session.programmeId = planId ?: SINGULAR_WORKOUT_PLAN_ID
            session.trainingDayId = dayId
            session.dayNumber = dayNumber
            session.dayName = dayName
            // When planName is null, programmeName is left at its default.
            planName?.apply {
                session.programmeName = planName
            }
            session.inProgress = inProgress
            // Only the integer code is persisted. The workoutType getter maps it back to the enum.
            session.internalSessionType = workoutType.dbValue
            return session
        }
    }

    /**
     * Query.workoutSession looks sessions up by this key. Only create assigns it.
     */
    var uuid: String = ""

    var coolDownExercises: RealmList<RecordedExercise> = RealmList()
    var warmUpExercises: RealmList<RecordedExercise> = RealmList()
    var mainExercises: RealmList<RecordedExercise> = RealmList()

    var trainingDayId: String = ""
    var internalSessionType: Int = 0

    /**
     * This has no backing field, so Realm persists only trainingDayId. planId and planName below
     * work the same way.
     */
    var dayId: String
        set(dayId) {
            this.trainingDayId = dayId
        }
        get() = this.trainingDayId

    var programmeId: String = ""
    var programmeName: String = ""

    var planId: String
        set(planId) {
            this.programmeId = planId
        }
        get() = this.programmeId

    var planName: String
        set(planName) {
            this.programmeName = planName
        }
        get() = this.programmeName

    /**
     * Changed only through inputType: Simple stores true, and any other value stores false.
     */
    var isSimpleWorkout: Boolean = false
        private set

    /**
     * Reading gives back only Simple or Detailed, so any non-Simple value written here reads back
     * as Detailed.
     */
    var inputType: WorkoutInputType
        set(value) {
            this.isSimpleWorkout = value == WorkoutInputType.Simple
        }
        get() = if (this.isSimpleWorkout) WorkoutInputType.Simple else WorkoutInputType.Detailed

    /**
     * The community and follow-along factories pass 0 instead of this default.
     */
    var dayNumber: Int = 1
    var dayName: String = ""
    var duration: Double = 0.0
    var targetDuration: Double = 0.0

    var warmupCompleted: Boolean = false

    var inProgress: Boolean = true
    var date: Date = Date()

    var version: Int = 1

    /**
     * Returns a new list in the order warm-up, main, cool-down.
     */
    fun allExercises(): List<RecordedExercise> = warmUpExercises + mainExercises + coolDownExercises

    /**
     * Deletes the set objects of every exercise from the Realm, so a write transaction must be
     * open. Detailed workouts are left unchanged.
     */
    fun dropIrrelevantResults() {
        // Simple workouts keep no per-set results
        if (isSimpleWorkout) {
            warmUpExercises.forEach { it.sets.deleteAllFromRealm() }
            mainExercises.forEach { it.sets.deleteAllFromRealm() }
            coolDownExercises.forEach { it.sets.deleteAllFromRealm() }
        }
    }

    /**
     * Searches warm-up, then main, then cool-down, and returns the first exercise with a matching
     * stepId, or null when none matches.
     */
    fun exercise(stepId: String): RecordedExercise? {
        return listOf(warmUpExercises, mainExercises, coolDownExercises).flatten()
            .find { it.stepId == stepId }
    }

    /**
     * Lets generic cascading deletion remove the session's exercises from all three lists along
     * with it.
     */
    override val cascadingDeletions: List<RealmObject>
        get() = warmUpExercises + mainExercises + coolDownExercises

    /**
     * Checks only mainExercises; warm-up and cool-down never affect the result. An empty main list
     * counts as complete.
     */
    fun isComplete(): Boolean {
        val completionConditions: (RecordedExercise) -> Boolean = { exercise ->
            when(internalSessionType) {
                WorkoutSessionType.Athlete.dbValue,
                WorkoutSessionType.EvroTix.dbValue,
                WorkoutSessionType.Community.dbValue,
                WorkoutSessionType.CustomPlan.dbValue -> exercise.isComplete
                // For this type, an exercise passes when all of its associated supersets are
                // complete, whatever its own flag says.
                WorkoutSessionType.DrataVio.dbValue -> exercise.associatedSupersets.filter { !it.isComplete }.isEmpty()
                else -> true
            }
        }

        // True when no main exercise fails. For example, with three main exercises where only the
        // second is incomplete, this returns false.
        return mainExercises.firstOrNull { !completionConditions.invoke(it) } == null
    }

    /**
     * A detailed session is empty when no exercise in any list has any sets. A simple session is
     * empty when no exercise is marked complete. For example, a simple session whose one exercise
     * has sets but is not complete still counts as empty.
     */
    fun isEmpty(): Boolean {
        return listOf(warmUpExercises, mainExercises, coolDownExercises).flatten()
            .firstOrNull { if (!isSimpleWorkout) it.sets.isNotEmpty() else it.isComplete } == null
    }

    /**
     * Any code that matches no type reads as Athlete. The stored code is left unchanged, so
     * isComplete still follows its else branch for that code.
     */
    var workoutType: WorkoutSessionType
        get() = WorkoutSessionType.values().firstOrNull { it.dbValue == internalSessionType }
            ?: WorkoutSessionType.Athlete
        set(workoutType) { internalSessionType = workoutType.dbValue }

    /**
     * Writes the raw code 0 without going through the enum. workoutType then reads the type whose
     * dbValue is 0, or Athlete if there is none.
     */
    fun setWorkoutType() {
        internalSessionType = 0
    }

    class Query {

        companion object {

            /**
             * Completed sessions of one plan across all its days.
             */
            fun completedWorkoutForPlan(planId: String, realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java).equalTo(
                    FIELD_PLAN_ID,
                    planId
                )
                query.equalTo(FIELD_IN_PROGRESS, false)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }

            /**
             * Same as above, narrowed to one training day.
             */
            fun completedWorkouts(planId: String, dayId: String, realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java).equalTo(
                    FIELD_PLAN_ID,
                    planId
                )
                query.equalTo(FIELD_DAY_ID, dayId)
                query.equalTo(FIELD_IN_PROGRESS, false)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }

            /**
             * Completed sessions of the given plan whose day is in dayIds. A null planStartDate
             * adds no date limit. inclusive decides whether a session started exactly at
             * planStartDate counts.
             */
            fun completedDaysFromPlan(
                realm: Realm,
                dayIds: List<String>,
                planId: String,
                planStartDate: Date?,
                inclusive: Boolean
            ): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java)
                query.`in`(FIELD_DAY_ID, dayIds.toTypedArray())
                query.equalTo(FIELD_PLAN_ID, planId)
                query.equalTo(FIELD_IN_PROGRESS, false)
                planStartDate?.let {
                    if (inclusive) {
                        query.greaterThanOrEqualTo(FIELD_DATE_STARTED, it)
                    } else {
                        query.greaterThan(FIELD_DATE_STARTED, it)
                    }
                }
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }

            /**
             * Every session, with no filter and no sort order.
             */
            fun workoutSessions(realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java)
                return query
            }

            /**
             * Looks up by uuid, not by the objId primary key. Returns null when no session
             * matches.
             */
            fun workoutSession(id: String, realm: Realm): WorkoutSession? {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_UUID, id)
                return query.findFirst()
            }

            /**
             * Completed sessions of every plan and type.
             */
            fun completedWorkouts(realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_IN_PROGRESS, false)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }

            /**
             * Completed sessions started from [startDate] (inclusive) until [endDate] (exclusive),
             * newest first.
             */
            fun completedWorkoutsBetween(startDate: Date,
                                         endDate: Date,
                                         limitToPlanId: String?,
                                         limitToWorkoutTypes: Array<WorkoutSessionType>?,
                                         realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_IN_PROGRESS, false)

                // Limit the fetch to just these workout types. Could be single item or multiple.
                limitToWorkoutTypes?.let {
                    val workoutTypeCodes: MutableList<Int> = mutableListOf()
                    it.forEach { workout ->
                        workoutTypeCodes.add(workout.dbValue)
                    }
                    // The enum values are turned into their stored integer codes, because the
                    // column holds integers.
                    query.`in`(FIELD_WORKOUT_TYPE, workoutTypeCodes.toTypedArray())
                }
                // The range is half-open: for example, a start of Monday 00:00 and an end of the
                // next Monday 00:00 gives one week, and a session started at the second Monday
                // 00:00 falls only in the following week.
                query.greaterThanOrEqualTo(FIELD_DATE_STARTED, startDate)
                query.lessThan(FIELD_DATE_STARTED, endDate)

                // Limit the data set to a single plan, if provided.
                limitToPlanId?.let {
                    query.equalTo(FIELD_PLAN_ID, it)
                }
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }

            /**
             * When several sessions are in progress, returns the one started most recently, or
             * null when there are none.
             */
            fun inProgressSession(realm: Realm): WorkoutSession? {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_IN_PROGRESS, true)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query.findFirst()
            }

            /**
             * All in-progress sessions, newest first.
             */
            fun allInProgressSessions(realm: Realm): RealmResults<WorkoutSession>? {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_IN_PROGRESS, true)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query.findAll()
            }

            /**
             * Sessions tied to a plan, of the Athlete, DrataVio or Community types, started on or
             * after sinceDate. This helper does not filter on inProgress, so unfinished sessions
             * are included.
             */
            fun mostRecentlyUsedCreatorPlan(realm: Realm, sinceDate: Date): RealmQuery<WorkoutSession> {
                val creatorWorkoutSessionTypes = listOf(WorkoutSessionType.Athlete, WorkoutSessionType.DrataVio, WorkoutSessionType.Community)
                val creatorWorkoutDbValues = creatorWorkoutSessionTypes.map { it.dbValue }.toTypedArray()

                val query = realm.where(WorkoutSession::class.java)
                query.notEqualTo(FIELD_PLAN_ID, SINGULAR_WORKOUT_PLAN_ID)
                query.greaterThanOrEqualTo(FIELD_DATE_STARTED, sinceDate )
                query.`in`(FIELD_WORKOUT_TYPE, creatorWorkoutDbValues)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)

                return query
            }

            /**
             * Completed CustomPlan sessions stored without a plan id.
             */
            fun mostRecentlyCompletedCustomPlans(realm: Realm): RealmQuery<WorkoutSession> {
                val query = realm.where(WorkoutSession::class.java)
                query.equalTo(FIELD_IN_PROGRESS, false)
                query.equalTo(FIELD_WORKOUT_TYPE, WorkoutSessionType.CustomPlan.dbValue)
                query.equalTo(FIELD_PLAN_ID, SINGULAR_WORKOUT_PLAN_ID)
                query.sort(FIELD_DATE_STARTED, Sort.DESCENDING)
                return query
            }
        }
    }
}
