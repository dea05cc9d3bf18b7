/*
 * Sends the checkout-step analytics event for a previewed workout, and does nothing when the
 * workout is null. It looks up the content type by the view model's workoutId, then uses that type
 * to pick both the reported owner and the structure label.
 */
package app.fragments

import app.contentsync.Workout2
import app.workout2.ContentType
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel

object LoadWorkoutDetailsCoroutine {
    suspend fun loadWorkoutDetails(viewModel: WorkoutPreviewViewModel<Workout2>, workout: Workout2?) {
        workout ?: return


        val workoutType = viewModel.useCase.fetchWorkoutData(viewModel.workoutId)
        viewModel.analytics.trackCheckoutStep(
            ownerName = when (workoutType) {
                // Only community workouts report an owner; every other type sends null.
                ContentType.Community -> workout.authorName
                else -> null
            },
            workoutName = workout.name,
            workoutAuthorName = viewModel.authDataRepository.getAuthor(workout.author?.id.orEmpty())?.name,
            planName = viewModel.mutableViewState.value?.name,
            workoutId = workout.id,
            workoutStructure = when (workoutType) {
                ContentType.DrataVio -> "Structured Follow Along"
                ContentType.SetsAndReps -> "Set Rep"
                ContentType.Community -> "Open Follow Along"
                else -> null
            },
        )
    }
}
