package app.train.actions

import workoutscreen.PopupDialogState
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * Ignores both the receiver and the given state and always yields Info.
 */
internal val updatePopupStateDefault: TrainViewModel.(PopupDialogState) -> PopupDialogState =
    { PopupDialogState.Info }
