/*
 * Stores one performed set of an exercise as a Realm object and converts it to and from
 * ExerciseResult. create writes a new managed set into the given realm, records the result's kind
 * in rawType, and keeps weight or duration only for the matching kind. asExerciseResult reads that
 * kind back through exerciseType. RecordedSetQuery builds queries for sets tagged with a given
 * TopLift, with an optional date limit, ordered heaviest first and then newest first.
 */
package com.gartedor.fitness.data.recordedSet.realmmodel

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.model.ExerciseType
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.Sort
import org.bson.types.ObjectId
import com.gartedor.fitness.ui.perform.ExerciseResult
import java.util.Calendar
import java.util.Date
import java.util.UUID

open class RecordedSet : RealmObject() {

    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var date: Date = Date()

    var stepId: String = ""

    var exerciseId: String = ""

    // 1 = weight, 2 = reps, 3 = time
    private var rawType: Int = 0

    var reps: Int? = null

    var set: Int = 0

    private var weight: Double? = null

    var duration: Double? = null

    var uuid: String = ""

    var version: Int = 1

    /**
     * Holds the dbName of the TopLift passed to create and is null when none was given;
     * FIELD_TOP_LIFT queries on this field by name.
     */
    private var garneBexTag: String? = null

    /**
     * Parsed on every read; a null tag gives null without calling TopLift.parse.
     */
    val topLift: TopLift?
        get() = garneBexTag?.let { TopLift.parse(it) }

    /**
     * Filled from the RecordedExercise objects whose sets list holds this set.
     */
    @LinkingObjects("sets")
    val exercise: RealmResults<RecordedExercise>? = null

    /**
     * Any code other than 1, 2 or 3 maps to null, including the default 0 of a set that was not
     * built through create.
     */
    val exerciseType: ExerciseType?
        get() = when (rawType) {
            1 -> ExerciseType.Weight
            2 -> ExerciseType.Reps
            3 -> ExerciseType.Time
            else -> null
        }

    /**
     * A missing weight reads as 0.0, so an unset weight looks the same as a zero weight.
     */
    val weighInKg
        get() = weight ?: 0.0

    /**
     * Fractional seconds are truncated: a duration of 12.9 gives 12, and null gives 0.
     */
    val durationInSeconds
        get() = duration?.toLong() ?: 0

    fun asExerciseResult(): ExerciseResult {
        // A null reps count becomes 1 for every result kind.
        val reps = reps ?: 1
        return when (exerciseType) {
            ExerciseType.Weight -> ExerciseResult.Weight(
                weightInKg = weighInKg,
                reps = reps,
                setIndex = set,
                uuid = uuid,
            )
            ExerciseType.Time -> ExerciseResult.Time(
                duration = duration ?: 0.0,
                reps = reps,
                setIndex = set,
                uuid = uuid,
            )
            // A null type falls back to a reps-only result, so any stored weight or duration is
            // dropped.
            ExerciseType.Reps, null -> ExerciseResult.Reps(
                reps = reps,
                setIndex = set,
                uuid = uuid,
            )
        }
    }

    companion object {
        private const val FIELD_RESULT_WEIGHT = "weight"
        private const val FIELD_WORKOUT_DATE = "date"
        private const val FIELD_TOP_LIFT = "garneBexTag"
        const val FIELD_UUID = "uuid"
        fun create(
            stepId: String,
            exerciseId: String,
            lift: TopLift?,
            result: ExerciseResult,
            realm: Realm
        ): RecordedSet {
            // createObject writes to the realm, so this needs an open write transaction; the fresh
            // ObjectId is the primary key value.
            val set = realm.createObject(RecordedSet::class.java, ObjectId())
            // Each call gets a new random uuid, so recording the same result twice gives two
            // separate sets.
            set.uuid = UUID.randomUUID().toString()
            set.stepId = stepId
            set.exerciseId = exerciseId
            set.reps = result.reps
            set.set = result.setIndex
            set.garneBexTag = lift?.dbName
            // Only the field for the matching kind is written; a Reps result, for example, leaves
            // both weight and duration null.
            when (result) {
                is ExerciseResult.Weight -> {
                    set.rawType = 1
                    set.weight = result.weightInKg
                }
                is ExerciseResult.Time -> {
                    set.rawType = 3
                    set.duration = result.duration
                }
                is ExerciseResult.Reps -> {
                    set.rawType = 2
                }
            }
            return set
        }
    }

    object RecordedSetQuery {
        /**
         * Returns midnight of the date's day in the default time zone, moved by offsetDays; for
         * example, 14:30 with an offset of 1 gives 00:00 of the next day.
         */
        private fun startOfDay(date: Date, offsetDays: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            cal.add(Calendar.DAY_OF_MONTH, offsetDays)
            return cal.time
        }

        fun buildTopLiftQuery(
            topLift: TopLift,
            date: Date?,
            dateComparison: WorktypeDateComparison,
            realm: Realm
        ): RealmQuery<RecordedSet> {
            val query = realm.where(RecordedSet::class.java)
            query.equalTo(FIELD_TOP_LIFT, topLift.dbName)
            // A null date applies no date filter, so every set with this top lift matches.
            if (date != null) {
                when (dateComparison) {
                    WorktypeDateComparison.Before -> query.lessThan(FIELD_WORKOUT_DATE, date)
                    WorktypeDateComparison.After -> query.greaterThan(FIELD_WORKOUT_DATE, date)
                    // The range is half-open, from the day's midnight up to the next midnight, so
                    // a set dated exactly at the next midnight is left out.
                    WorktypeDateComparison.OnDay -> query
                        .greaterThanOrEqualTo(FIELD_WORKOUT_DATE, startOfDay(date, 0))
                        .lessThan(FIELD_WORKOUT_DATE, startOfDay(date, 1))
                }
            }
            // Weight is the first sort key and date breaks ties, both descending, so the heaviest
            // and then newest set comes first.
            query.sort(arrayOf(FIELD_RESULT_WEIGHT, FIELD_WORKOUT_DATE), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
            return query
        }
    }
}
