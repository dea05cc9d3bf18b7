/*
 * Forwards a picked workout type to the view model as a new Selected state.
 */
package com.gartedor.train

import workout.WorkoutType as TrainWorkoutType
import com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel
import workoutscreen.WorkoutTypeState

class TrainWorkoutTypeUpdateFunction(private val receiver: TrainWorkoutTypeSelectionViewModel) : Function1<TrainWorkoutType, Unit> {
    override fun invoke(workoutType : TrainWorkoutType) {
        val model = receiver as TrainWorkoutTypeSelectionViewModel
        // A pick is ignored unless the current view state is already Selected.
        if (model.currentViewState is WorkoutTypeState.Selected) {
            model.setState(WorkoutTypeState.Selected(workoutType))
        }
    }
}
