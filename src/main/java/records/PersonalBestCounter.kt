package records

import exercise.summary.ExerciseGroupSummary

/**
 * Counts personal bests in a workout summary.
 */
object PersonalBestCounter {
    /**
     * The number of exercises with at least one result marked as a best. An exercise with several
     * best sets counts once.
     */
    fun countExercisesWithPbs(groups: List<ExerciseGroupSummary>): Int =
        groups.sumOf { group -> group.stepResults.count { step -> step.results.any { it.isBest } } }
}
