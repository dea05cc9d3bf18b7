/*
 * Groups the values recorded for one set of an exercise in a step into a single immutable value.
 */
package app.workoutsession

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.perform.ExerciseResult

/**
 * As a data class, equals and hashCode compare all nine fields, so two sets match only when every
 * value matches.
 */
data class RecordedSetDataModel(
    val stepId: String,
    val exerciseId: String,
    val topLift: TopLift?,
    val result: ExerciseResult?,
    val exerciseType: ExerciseType?,
    val reps: Int?,
    val weighInKg: Double,
    val duration: Double?,
    val durationInSeconds: Long,
)
