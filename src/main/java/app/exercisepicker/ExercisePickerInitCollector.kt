/*
 * Keeps the picker's custom exercise list in step with the repository. invoke collects the
 * repository's exercise flow, and for each emitted list the collector copies every summary into a
 * CustomExerciseSummaryData, stores the result on the view model and then publishes.
 */
package app.exercisepicker

import app.exercise3.ExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the saved custom exercises and feeds them to the view model.
 */
class ExercisePickerInitCollector(private val model: ExercisePickerViewModel) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, so it must be
     * launched where that is acceptable.
     */
    suspend operator fun invoke() {
        model.customExerciseRepository.observeExercises()
            .collect(ExerciseListCollector(model))
    }

    /** Feeds the model with latest list of exercises ([ExerciseSummary]) */
    class ExerciseListCollector(private val model: ExercisePickerViewModel) :
        FlowCollector<List<ExerciseSummary>> {
        override suspend fun emit(value: List<ExerciseSummary>) {
            model.customExercises =
                value.map {
                    CustomExerciseSummaryData(
                        name = it.name,
                        topLift = it.topLift,
                        exerciseType = it.exerciseType,
                        genderMedia = it.genderMedia,
                        id = it.id,
                        description = it.description,
                        bodyAreas = it.bodyAreas
                    )
                }

            // Runs only after customExercises is replaced, so publishing sees the new list; an
            // empty emission publishes an empty custom list.
            model.publishExercises()
        }
    }
}
