/*
 * Popup transform that ignores both the view model and the incoming state and always returns
 * PopupDialogState.Hidden.
 */
package app.train.actions

import workoutscreen.PopupDialogState
import com.gartedor.train.viewmodels.TrainViewModel

class PopupStateUpdater : Function2<TrainViewModel, PopupDialogState, PopupDialogState> {
    override fun invoke(viewModel: TrainViewModel, state: PopupDialogState): PopupDialogState =
        PopupDialogState.Hidden
}
