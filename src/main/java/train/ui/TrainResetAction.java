package train.ui;

import com.gartedor.train.TrainFragment;
import com.gartedor.train.viewmodels.TrainViewModel;

import app.workout.explanation.ExplanationState;
import loading.LoadingState;
import workoutscreen.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainResetAction implements Function0 {
    public final LoadingState loadingState;
    public final TrainFragment fragment;

    public TrainResetAction(LoadingState loadingState, TrainFragment fragment) {
        this.loadingState = loadingState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Order matters: loading is cleared first, then the screen goes back to MenuOptions, and
        // only then is Dismissed emitted, so anything reacting to the event finds the menu state
        // already set.
        loadingState.setLoading(false);
        int i = TrainFragment.INITIAL_STATE;
        TrainViewModel trainViewModel = fragment.getTrainViewModel();
        trainViewModel.screenState.setValue(new ScreenState.MenuOptions());
        trainViewModel.emitEvent(new ExplanationState.Dismissed());
        return Unit.INSTANCE;
    }
}
