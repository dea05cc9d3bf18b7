package app.exercisepicker

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel

/** Removes the exercise from the recently used repository, then reloads the exercises */
class DeleteRecentlyUsedExerciseJob(
    private val model: ExercisePickerViewModel,
    private val exerciseId: String
) {
    suspend operator fun invoke() {
        model.recentlyUsedRepository.deleteExercise(exerciseId)
        // The reload starts only after deleteExercise returns. If the delete throws, nothing is
        // reloaded.
        model.reloadExercises()
    }
}
