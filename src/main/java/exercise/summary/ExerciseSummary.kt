/*
 * A named exercise step holding the display rows for each of its sets.
 */
package exercise.summary

import java.io.Serializable

data class ExerciseSummary(
    val name: String,
    val results: List<ExerciseResultSummary>,
) : Serializable
