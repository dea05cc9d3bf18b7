/*
 * Groups the per-exercise summaries of one workout section under its group type.
 */
package exercise.summary

import com.gartedor.fitness.common.model.ExerciseGroupType

import java.io.Serializable

data class ExerciseGroupSummary(
    val groupType: ExerciseGroupType,
    val stepResults: List<ExerciseSummary>,
) : Serializable
