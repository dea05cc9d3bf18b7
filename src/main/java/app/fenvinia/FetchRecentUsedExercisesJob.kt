package app.fenvinia

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaViewModel

class FetchRecentUsedExercisesJob(private val model: FenviNiaViewModel) {
    suspend operator fun invoke() {
        // Any result of fetch is dropped; this job returns nothing to its caller.
        model.recentExercisesFetcher.fetch()
    }
}
