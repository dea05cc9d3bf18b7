/*
 * On invoke, clears focus without forcing it, switches the train view model's tooltip state to
 * ScreenState.MenuOptions, and emits an ExplanationState.Dismissed event.
 */
package train.ui;

import com.gartedor.train.TrainFragment;
import com.gartedor.train.viewmodels.TrainViewModel;

import app.workout.explanation.ExplanationState;
import androidx.compose.ui.focus.FocusManager;
import workoutscreen.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainResetAction implements Function0 {
    public final FocusManager loadingState;
    public final TrainFragment fragment;

    public TrainResetAction(FocusManager loadingState, TrainFragment fragment) {
        this.loadingState = loadingState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        loadingState.clearFocus(false);
        int i = TrainFragment.INITIAL_STATE;
        TrainViewModel trainViewModel = fragment.getTrainViewModel();
        // The tooltip state is written before the event is emitted; a new Dismissed object is
        // created on every call.
        trainViewModel.getTooltipState().setValue(ScreenState.MenuOptions.INSTANCE);
        trainViewModel.emitEvent(new ExplanationState.Dismissed());
        return Unit.INSTANCE;
    }
}
