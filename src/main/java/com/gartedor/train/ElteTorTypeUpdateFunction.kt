package com.gartedor.train

import workout.WorkoutType as ElteTorType
import com.gartedor.train.viewmodels.ElteTorTypeSelectionViewModel
import workoutscreen.WorkoutTypeState

/**
 * Callable reference to the view model's updateWorkoutType, usable as a one-argument callback.
 */
class ElteTorTypeUpdateFunction(private val receiver: ElteTorTypeSelectionViewModel) : Function1<ElteTorType, Unit> {
    override fun invoke(workoutType : ElteTorType) {
        val model = receiver as ElteTorTypeSelectionViewModel
        // A new type is applied only while the state is Selected; any other state is left
        // unchanged.
        if (model.currentViewState is WorkoutTypeState.Selected) {
            model.setState(WorkoutTypeState.Selected(workoutType))
        }
    }
}
