/*
 * Stores one recorded workout session as a Realm object, holding its warm-up, main and cool-down
 * exercise lists together with plan and day references. Sessions are built through create, which
 * assigns a random UUID key, marks the session in progress and stamps the starting device. The
 * isSimpleWorkout flag, changed only through inputType, decides whether dropIrrelevantResults
 * clears sets and whether isEmpty judges exercises by their sets or by completion. allExercises,
 * exercise, cascadingDeletions and isEmpty all read the three lists in warm-up, main, cool-down
 * order.
 */
package com.gartedor.fitness.common.db.model

import app.core.shared.base.data.cascade.CascadeDeletable
import app.core.shared.base.workout.InputType
import com.google.firebase.iid.FirebaseInstanceId
import com.gartedor.fitness.common.model.WorkoutSessionType
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class WorkoutSession : RealmObject(), CascadeDeletable {

    @PrimaryKey
    var uuid: String = ""
    var internalSessionType: Int = 0
    var programmeId: String = ""
    var trainingDayId: String = ""
    var programmeName: String = ""
    var dayName: String = ""
    var dayNumber: Int = 0
    var duration: Double = 0.0
    var date: Date = Date()
    var inProgress: Boolean = false
    var warmupCompleted: Boolean = false
    /**
     * Only create assigns this, because the setter is private.
     */
    var startedOnDevice: String = ""
        private set
    var warmUpExercises = RealmList<RecordedExercise>()
    var mainExercises = RealmList<RecordedExercise>()
    var coolDownExercises = RealmList<RecordedExercise>()
    var sessionSubtype: String = ""
    var targetDuration: Double = 0.0
    var isEvraLia: Boolean = false

    var isSimpleWorkout = false
        private set

    companion object {
        /**
         * A null programmeName keeps the default value, while a null programmeId becomes
         * SingularWorkoutPlanId, which workoutType later compares against.
         */
        fun create(dayId: String, dayName: String, programmeId: String?, programmeName: String?, dayNumber: Int, workoutType: WorkoutSessionType, realm: Realm): WorkoutSession {
            val uuid = UUID.randomUUID().toString()
            realm.l()
            val workoutSession = realm.s0(WorkoutSession::class.java, uuid, true, emptyList<String>())
            workoutSession.programmeId = programmeId ?: SingularWorkoutPlanId
            workoutSession.trainingDayId = dayId
            workoutSession.dayNumber = dayNumber
            workoutSession.dayName = dayName
            if (programmeName != null) {
                workoutSession.programmeName = programmeName
            }
            workoutSession.inProgress = true
            workoutSession.internalSessionType = workoutType.dbValue

            workoutSession.startedOnDevice = "android-${FirebaseInstanceId.getInstance().id}"

            return workoutSession
        }

        /**
         * Marks a session that is not tied to a plan; create stores it for a null programmeId.
         */
        const val SingularWorkoutPlanId = ""

        const val FIELD_ID = "uuid"
        const val FIELD_PLAN_ID = "programmeId"
        const val FIELD_DAY_ID = "trainingDayId"
        const val FIELD_DATE_STARTED = "date"
        const val FIELD_WARM_UP_EXERCISES = "warmUpExercises"
        const val FIELD_EXERCISES = "exercises"
        const val FIELD_COOL_DOWN_EXERCISES = "coolDownExercises"
        const val FIELD_DEVICE_ID = "startedOnDevice"
        const val FIELD_IN_PROGRESS = "inProgress"
        const val FIELD_WORKOUT_TYPE = "internalSessionType"
    }

    fun dropIrrelevantResults() {
        //Simple workouts clear the recorded sets of every exercise
        if (!isSimpleWorkout) {
            return
        }

        warmUpExercises.forEach { it.sets.k() }
        mainExercises.forEach { it.sets.k() }
        coolDownExercises.forEach { it.sets.k() }
    }

    fun allExercises(): List<RecordedExercise> =
        warmUpExercises + mainExercises + coolDownExercises

    /**
     * Returns the first match in warm-up, main, cool-down order, so a duplicate stepId resolves to
     * the earliest list; returns null when nothing matches.
     */
    fun exercise(stepId: String): RecordedExercise? =
        arrayOf(warmUpExercises, mainExercises, coolDownExercises)
            .flatMap { it }
            .find { it.stepId == stepId }

    /**
     * Lists every recorded exercise from all three lists as the objects that cascade with this
     * session.
     */
    override val cascadingDeletions: List<RealmObject>
        get() = arrayOf(warmUpExercises, mainExercises, coolDownExercises)
            .flatMap { it }

    val dayId: String
        get() = trainingDayId

    val planId: String
        get() = programmeId

    val planName: String
        get() = programmeName

    /**
     * Any value other than Simple, such as Detailed, sets isSimpleWorkout to false.
     */
    var inputType : InputType
        get() = if(isSimpleWorkout) InputType.Simple else InputType.Detailed
        set(value) {
            isSimpleWorkout = value == InputType.Simple
        }

    /**
     * A stored internalSessionType that matches no known dbValue falls back to a type inferred
     * from isEvraLia and programmeId. Athlete is the fallback when the programme is not
     * custom.
     */
    val workoutType: WorkoutSessionType
        get() =
            WorkoutSessionType.values().firstOrNull { it.dbValue == internalSessionType } ?:
            if(isEvraLia && programmeId == WorkoutSession.SingularWorkoutPlanId)
                /**
                 * The empty-plan check must come before the plain isEvraLia branch, or
                 * custom single workouts would be reported as CustomPlan.
                 */
                WorkoutSessionType.EvroTix else if (isEvraLia)
                /**
                 * For example, an unknown stored type with isEvraLia true and a programmeId other
                 * than SingularWorkoutPlanId yields CustomPlan, and with isEvraLia false it yields
                 * Athlete whatever the plan.
                 */
                WorkoutSessionType.CustomPlan else
                WorkoutSessionType.Athlete

    /**
     * True when no exercise counts as recorded. A detailed session with one exercise holding two
     * sets is not empty, while a simple session needs at least one complete exercise to be
     * non-empty. A session with no exercises is always empty.
     */
    fun isEmpty() =
            arrayOf(warmUpExercises, mainExercises, coolDownExercises).run {
                flatMap { it }.none { recordedExercise ->
                    !isSimpleWorkout && recordedExercise.sets.isNotEmpty() ||
                    isSimpleWorkout && recordedExercise.isComplete()
                }
            }

}
