/*
 * Builds the tracking-mode workout result from the tracking workout data and lastBootDate, which
 * AbandonedWorkoutCallback sets to the last interaction.
 */
package app.train.actions

import app.workout.session2.CompleteMethod
import com.gartedor.train.viewmodels.TrainViewModel

internal class TrackingModeResultCoroutine(
    private val viewModel: TrainViewModel,
    private val completeMethod: CompleteMethod
) {
    suspend fun invoke(): Any? {
            with(viewModel) {
            val data = trainExercisesUseCase.getTrackingWorkoutData()
            // Null data falls back to an empty list, and only CompleteMethod.Abandoned sets the
            // abandoned flag.
            return workoutPropertiesUseCase.generateTrainWorkoutResultForTrackingMode(
                data?.first ?: listOf(),
                completeMethod == CompleteMethod.Abandoned,
                lastBootDate,
            )
        }
    }
}
