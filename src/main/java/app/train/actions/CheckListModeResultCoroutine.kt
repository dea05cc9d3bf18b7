/*
 * Builds the checklist-mode workout result from the non-tracking workout data and lastBootDate,
 * which AbandonedWorkoutCallback sets to the last interaction.
 */
package app.train.actions

import app.workout.session2.CompleteMethod
import com.gartedor.train.viewmodels.TrainViewModel

internal class CheckListModeResultCoroutine(
    private val viewModel: TrainViewModel,
    private val completeMethod: CompleteMethod
) {
    suspend fun invoke(): Any? {
        with(viewModel) {
            val data = trainExercisesUseCase.getNonTrackingWorkoutData()
            // Null data falls back to an empty list, and only CompleteMethod.Abandoned sets the
            // abandoned flag.
            return workoutPropertiesUseCase.generateTrainWorkoutResultForCheckListMode(
                data?.first ?: emptyList(),
                completeMethod == CompleteMethod.Abandoned,
                lastBootDate,
            )
        }
    }
}
