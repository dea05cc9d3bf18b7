/*
 * Starts a sets-and-reps workout from its preview screen by asking the fragment's workout view
 * model for a navigation direction. When one is returned, the fragment's nav controller navigates
 * to it; a null direction leaves the screen unchanged.
 */
package app.fragments

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment

/** The preview's start button: opens the workout (see SetsAndRepsStartWorkoutCoroutine). */
suspend fun SetsAndRepsWorkoutPreviewFragment.startWorkout() = SetsAndRepsStartWorkoutCoroutine.startWorkout(this)

object SetsAndRepsStartWorkoutCoroutine {
    suspend fun startWorkout(fragment: SetsAndRepsWorkoutPreviewFragment) {
        val viewModel = fragment.workoutViewModel

        viewModel.getNavDirectionForWorkout()
            ?.let {
                fragment.findNavController()
                    .navigate(it)
            }
    }
}
