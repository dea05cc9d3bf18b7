/*
 * Realm record of one performed set, storing raw weight, reps, duration, an integer type code and
 * a tag string, and exposing them as typed values with defaults. asExerciseResult maps a set to
 * the matching ExerciseResult by exerciseType. ExerciseQueries finds sets with a given top lift,
 * optionally filtered by date, and orders them heaviest and newest first.
 */
package com.gartedor.fitness.common.db.model

import com.gartedor.fitness.common.api.fitness.model.TopLift

import app.fitness.domain.common.data.query.DateComparison
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.perform.ExerciseResult

import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import java.util.Date

open class RecordedSet() : RealmObject() {
    /**
     * Filled by Realm with every RecordedExercise whose sets list contains this set; it is not
     * stored on this object.
     */
    @LinkingObjects("sets")
    val exercise: RealmResults<RecordedExercise>? = null

    @PrimaryKey
    open var uuid: String = ""
    open var date: Date = Date()
    open var stepId: String = ""
    open var exerciseId: String = ""

    /**
     * Private and nullable; read it through weighInKg, which reports 0.0 when no weight was saved.
     */
    private var weight: Double? = null
    open var reps: Int? = null
    open var duration: Double? = null
    private var garneBexTag: String? = null
    open var set: Int = 0
    /**
     * Type code matching RawExerciseType values; 0, the default, maps to no type.
     */
    private var rawType: Int = 0

    val weighInKg: Double
        get() = weight ?: 0.0

    /**
     * Fractional seconds are truncated, so 12.9 becomes 12.
     */
    val durationInSeconds: Long
        get() = duration?.toLong() ?: 0L

    val exerciseType: ExerciseType?
        get() = when (rawType) {
            RawExerciseType.Weight.value -> ExerciseType.Weight
            RawExerciseType.Reps.value -> ExerciseType.Reps
            RawExerciseType.Time.value -> ExerciseType.Time
            // Superset codes have no ExerciseType, so, like unknown codes, they yield null.
            RawExerciseType.Superset.value -> null
            else -> null
        }

    val topLift: TopLift?
        get() = garneBexTag?.let { TopLift.parse(it) }

    fun asExerciseResult(): ExerciseResult {
        // Missing reps count as 1, so every result has a rep count.
        val reps = reps ?: 1
        return when (exerciseType) {
            ExerciseType.Reps -> ExerciseResult.Reps(reps, set, uuid)
            ExerciseType.Weight -> ExerciseResult.Weight(weighInKg, reps, set, uuid)
            ExerciseType.Time -> ExerciseResult.Time(duration ?: 0.0, reps, set, uuid)
            // Sets with no known type, including supersets, are reported as plain reps.
            null -> ExerciseResult.Reps(reps, set, uuid)
        }
    }

    enum class RawExerciseType(val value: Int) {
        Weight(1),
        Reps(2),
        Time(3),
        Superset(4)
    }

    object ExerciseQueries {
        fun queryByTopLift(
            topLift: TopLift,
            date: Date?,
            dateComparison: DateComparison,
            realm: Realm
        ): RealmQuery<RecordedSet> {
            return realm.where<RecordedSet>().apply {
                equalTo(
                    FIELD_TOP_LIFT,
                    topLift.dbName,
                    Case.SENSITIVE
                )

                // A null date skips date filtering; any ordinal past 2 throws.
                date?.let {
                    // branches follow the declaration order of DateComparison
                    when (dateComparison.ordinal) {
                        0 -> n(FIELD_WORKOUT_DATE, it)
                        1 -> r(FIELD_WORKOUT_DATE, it)
                        2 -> equalTo(FIELD_WORKOUT_DATE, it)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Both keys sort descending: heaviest weight first, and among equal weights the
                // latest date first.
                sort(
                    arrayOf(FIELD_RESULT_WEIGHT, FIELD_WORKOUT_DATE),
                    Array(2) { Sort.DESCENDING }
                )
            }
        }
    }

    companion object {
        const val FIELD_ID: String = "uuid"
        const val FIELD_WORKOUT_DATE: String = "date"
        const val FIELD_RESULT_WEIGHT: String = "weight"
        /**
         * Names the private tag property, which queryByTopLift matches case-sensitively against
         * TopLift.dbName.
         */
        const val FIELD_TOP_LIFT: String = "garneBexTag"
    }
}
