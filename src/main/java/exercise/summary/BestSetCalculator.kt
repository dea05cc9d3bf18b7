package exercise.summary

/**
 * Percentage of all results in the groups that are completed.
 */
fun List<ExerciseGroupSummary>.bestSetPercent(): Int {
    val results = mutableListOf<ExerciseResultSummary>()
    this.forEach {
        it.stepResults.forEach {
            results += it.results
        }
    }

    var bestSetPercentage = 0
    if (results.isNotEmpty()) {
        val totalCompletedSets = results.count { it.isCompleted }
        bestSetPercentage = totalCompletedSets * 100 / results.size
    }

    return bestSetPercentage
}
