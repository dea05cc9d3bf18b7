/*
 * Sealed set of popup dialog modes, letting a when be exhaustive; SelectWorkoutType and
 * CompleteMethodPicker each carry a value.
 */
package workoutscreen

import app.workout.session2.CompleteMethod
import workout.WorkoutType

sealed class PopupDialogState {
    object Hidden : PopupDialogState()
    object Closed : PopupDialogState()
    class SelectWorkoutType(val workoutType: WorkoutType) : PopupDialogState()
    object Info : PopupDialogState()
    class CompleteMethodPicker(val completeMethod: CompleteMethod) : PopupDialogState()
}
