/*
 * Records a workout-start analytics event. It first asks the collection repository whether the
 * view model's workout is bookmarked, then picks the event's fields by the workout's runtime
 * class. invoke forwards to reportStartWorkout so the object can be called like a function.
 */
package app.fragments

import app.contentsync.FollowAlongPreview
import app.contentsync.Workout2
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel

object ReportStartWorkoutCoroutine {
    suspend fun reportStartWorkout(viewModel: WorkoutPreviewViewModel<Workout2>, workout: Workout2) {
        // This lookup runs before the type check, so it also happens for community workouts, which
        // then send nothing.
        val isBookmarked = viewModel.collectionDataRepository.isWorkoutBookmarked(viewModel.workoutId)

        when (workout) {
            is CommunityWorkout -> Unit
            is FollowAlongPreview -> {
                viewModel.workoutTrackingUseCase.trackWorkoutStartedWithDefaults(
                    workoutId = workout.workoutId,
                    isCommunity = false,
                    isBookmarked = isBookmarked,
                    ownerName = workout.authorName,
                )
            }
            else -> {
                // Every other type is reported as community, keyed by id and with no owner name.
                viewModel.workoutTrackingUseCase.trackWorkoutStartedWithDefaults(
                    workoutId = workout.id,
                    isCommunity = true,
                    isBookmarked = isBookmarked,
                )
            }
        }
    }

    /** Lets callers run the report as ReportStartWorkoutCoroutine(viewModel, workout). */
    suspend operator fun invoke(viewModel: WorkoutPreviewViewModel<Workout2>, workout: Workout2) =
        reportStartWorkout(viewModel, workout)
}
