/*
 * Builds the navigation action from the custom home that opens a custom workout by its id.
 */
package app.customdays

import androidx.navigation.NavDirections
import app.di.ActionViewCustomWorkout

class CustomHomeFragmentDirections private constructor() {
    companion object {
        fun actionViewCustomWorkout(workoutId: String): NavDirections = ActionViewCustomWorkout(workoutId)
    }
}
