/*
 * Runs the fragment's startWorkout from a coroutine, which the reload menu action launches.
 */
package app.history.workout

import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment

class ReloadWorkoutCoroutine(val fragment: ViewCompletedWorkoutFragment) {
    suspend fun run() { fragment.startWorkout() }
}
