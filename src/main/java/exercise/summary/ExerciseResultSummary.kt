/*
 * One displayed set row: value and reps text, plus best and completion flags.
 */
package exercise.summary

import java.io.Serializable

data class ExerciseResultSummary(
    val value: String,
    val reps: String,
    val isBest: Boolean,
    val isCompleted: Boolean,
) : Serializable
