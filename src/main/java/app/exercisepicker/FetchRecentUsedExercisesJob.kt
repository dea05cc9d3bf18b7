/*
 * Suspending job that asks the view model's recent-exercises fetcher to fetch.
 */
package app.exercisepicker

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel

class FetchRecentUsedExercisesJob(private val model: ExercisePickerViewModel) {
    suspend operator fun invoke() {
        model.recentExercisesFetcher.fetch()
    }
}
