/*
 * Wraps the fragment's startWorkout call in a suspending run method.
 */
package app.history.workout

import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment

class StartWorkoutContinuation(val fragment: ViewCompletedWorkoutFragment) {
    suspend fun run() { fragment.startWorkout() }
}
