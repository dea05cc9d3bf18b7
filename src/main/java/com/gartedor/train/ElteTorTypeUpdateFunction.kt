package com.gartedor.train

import com.gartedor.train.models.ElteTorType
import com.gartedor.train.viewmodels.ElteTorTypeSelectionViewModel
import workoutscreen.WorkoutTypeState

/**
 * Callable reference to the view model's updateWorkoutType, usable as a one-argument callback.
 */
class ElteTorTypeUpdateFunction(model: ElteTorTypeSelectionViewModel) : kotlin.jvm.internal.p_2(1, model, ElteTorTypeSelectionViewModel::class.java, "updateWorkoutType", "updateWorkoutType(Lcom/gartedor/train/models/ElteTorType;)V", 0), Function1<ElteTorType, Unit> {
    override fun invoke(workoutType : ElteTorType) {
        val model = receiver as ElteTorTypeSelectionViewModel
        // A new type is applied only while the state is Selected; any other state is left
        // unchanged.
        if (model.currentViewState is WorkoutTypeState.Selected) {
            model.setState(WorkoutTypeState.Selected(workoutType))
        }
    }
}
