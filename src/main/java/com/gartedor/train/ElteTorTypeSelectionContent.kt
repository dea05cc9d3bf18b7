package com.gartedor.train

import P.U1_2
import X.B1_2
import X.l_2
import app.ui.compose.FragmentActionLambda
import jn.J_2
import train.ui.TrainComposables
import train.ui.WorkoutTypeSelectionSecondLaunchAction
import workoutscreen.WorkoutTypeState

/**
 * Lambda wrapper for content of workout type selection screen
 */
class ElteTorTypeSelectionContent(@JvmField val isTablet: Boolean, @JvmField val fragment: ElteTorTypeSelectionFragment, @JvmField val scope: J_2, @JvmField val navController: U1_2, @JvmField val viewState: B1_2<WorkoutTypeState>, @JvmField val isLoading: B1_2<Boolean>) : Function2<l_2, Int, Unit> {
    /**
     * viewState and isLoading are read on every call, and a new update callback bound to the
     * fragment's view model is created each time.
     */
    override fun invoke(c : l_2, s : Int) {
        TrainComposables.showWorkoutTypeSheet(isTablet, viewState.getValue(), FragmentActionLambda(1, fragment), ElteTorTypeUpdateFunction(fragment.viewModel), isLoading.getValue(), WorkoutTypeSelectionSecondLaunchAction(navController, fragment, scope), c, 0)
    }
}
