/*
 * Adds one exercise to the recently-used repository, then reloads the picker's exercises.
 */
package app.exercisepicker

import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel

class UpdateRecentlyUsedCoroutine(
    private val model: ExercisePickerViewModel,
        private val summary: CustomExerciseSummary,
) {
    suspend fun run() {
        val summaries = listOf(summary).toCustomExerciseSummaries()
        // The list is copied into an ArrayList for the insert. reloadExercises runs only after the
        // insert returns.
        model.recentlyUsedRepository.insertExercises(ArrayList(summaries))
        model.reloadExercises()
    }
}
