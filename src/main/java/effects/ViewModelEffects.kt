package effects

import app.train.extensions.updatePopupState
import com.gartedor.train.viewmodels.TrainViewModel
import workoutscreen.PopupDialogState

/** Side effects the train screen's dialog callbacks run on its view model. */
object ViewModelEffects {
    /** Replaces the popup of the shown workout with what [update] makes of it. */
    fun handle(viewModel: TrainViewModel, update: TrainViewModel.(PopupDialogState) -> PopupDialogState) =
        viewModel.updatePopupState(update)
}
