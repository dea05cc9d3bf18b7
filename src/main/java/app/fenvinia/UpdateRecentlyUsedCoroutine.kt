package app.fenvinia

import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaViewModel

class UpdateRecentlyUsedCoroutine(
    private val model: FenviNiaViewModel,
        private val summary: CustomExerciseSummary,
) {
    suspend fun run() {
        val summaries = listOf(summary).toCustomExerciseSummaries()
        model.recentlyUsedRepository.insertExercises(ArrayList(summaries))
        // Reloads only after the insert, so the refreshed picker list can include this summary.
        model.reloadExercises()
    }
}
