/*
 * Hosts the workout type selection screen in a themed ComposeView and handles its confirmation.
 * onWorkoutSelected saves and tracks the type only when the view model's state is Selected. The
 * navigation helper is called in every case. legacyNavigationHelper is lateinit, so it must be
 * assigned before onWorkoutSelected runs, or the access throws.
 */
package com.gartedor.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import workoutscreen.WorkoutTypeState
import com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel
import workout.WorkoutType
import app.train2.TrainingScreenHandler
import app.ui.style.ThemedContainer
import train.ui.HiltWorkoutTypeSelectionFragment

class TrainWorkoutTypeSelectionFragment : HiltWorkoutTypeSelectionFragment() {

    /**
     * Created lazily on first access and scoped to this fragment by the viewModels delegate.
     */
    val viewModel: TrainWorkoutTypeSelectionViewModel by viewModels()

    lateinit var legacyNavigationHelper: TrainingScreenHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    // The host is called directly with the current composer and 0 as its extra
                    // argument.
                    TrainWorkoutTypeSelectionHost(this@TrainWorkoutTypeSelectionFragment)(currentComposer, 0)
                }
            }
        }
    }

    fun onWorkoutSelected() {
        val currentState = viewModel.currentViewState
        if (currentState is WorkoutTypeState.Selected) {
            viewModel.workoutTypeRepository.saveWorkoutType(currentState.selectedWorkoutType)
            // CheckList maps to "checklist" and every other type to "tracking". Null format type,
            // author and workout name are sent as empty strings.
            viewModel.legacyAnalyticsHelper.trackPurchase(
                "workout view education",
                "undefined",
                "button / workout view confirm",
                if (currentState.selectedWorkoutType == WorkoutType.CheckList) "checklist" else "tracking",
                viewModel.workoutFormatType.orEmpty(),
                viewModel.workoutId,
                viewModel.authorName.orEmpty(),
                viewModel.workoutName.orEmpty(),
            )
        }
        // Runs even when nothing is selected, passing the workout and plan ids, the plan name and
        // the origin screen.
        legacyNavigationHelper.trackWorkoutEvent(findNavController(), viewModel.workoutId, viewModel.planId, viewModel.planName, viewModel.fromScreen)
    }
}
