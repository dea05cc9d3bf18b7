package app.train.actions

import workoutscreen.PopupDialogState
import app.train.extensions.updatePopupState
import app.workout.session2.WorkoutAbandonmentObserver
import com.gartedor.train.viewmodels.TrainViewModel
import java.util.Date

/**
 * AbandonedWorkoutCallback is a named listener for workout abandonment detection.
 * It implements WorkoutAbandonmentObserver.AbandonedWorkoutListener and forwards the abandonment event.
 */
internal class AbandonedWorkoutCallback(
    private val viewModel: TrainViewModel
) : WorkoutAbandonmentObserver.AbandonedWorkoutListener {
    /**
     * Receives the last interaction time and keeps it in lastBootDate, which both result
     * coroutines later pass on with the abandoned flag.
     */
    override fun onAbandonedWorkout(lastInteraction: Date) {
        viewModel.lastBootDate = lastInteraction
        // After recording the last interaction, update the popup state.
        viewModel.updatePopupState { PopupDialogState.Info }
    }
}
