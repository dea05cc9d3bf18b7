/*
 * Suspending job that converts the given summaries with toCustomExerciseSummaries and stores the
 * result, as a new ArrayList, as the recently used exercises.
 */
package app.exercisepicker

import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel

class SaveRecentlyUsedJob(
    private val model: ExercisePickerViewModel,
    private val exercises: List<CustomExerciseSummary>
) {
    suspend operator fun invoke() {
        val customSummaries = exercises.toCustomExerciseSummaries()
        model.recentlyUsedRepository.updateExercises(ArrayList(customSummaries))
    }
}
