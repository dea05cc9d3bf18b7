/*
 * A no-argument callback whose path is chosen by the bottom sheet. If the sheet is showing, it
 * launches a TrainFragmentLaunchedEffect with the sheet state in the captured scope. Otherwise it
 * clears focus and puts the menu option view model into the no-popup state.
 */
package train.ui;

import com.gartedor.train.TrainFragment;
import com.gartedor.train.TrainFragmentLaunchedEffect;
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel;

import app.train.actions.SetNoPopupStateFunction;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import viewmodel.UpdateStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainMenuOptionAction implements Function0 {
    public final ModalBottomSheetState session;
    public final CoroutineScope scope;
    public final FocusManager loadingState;
    public final TrainFragment fragment;

    public TrainMenuOptionAction(ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope, FocusManager loadingState, TrainFragment trainFragment) {
        this.session = modalBottomSheetState;
        this.scope = coroutineScope;
        this.loadingState = loadingState;
        this.fragment = trainFragment;
    }

    @Override
    public final Object invoke() {
        ModalBottomSheetState modalBottomSheetState = this.session;
        // Visibility is read when invoke runs, not at construction, so one instance can take
        // either path on different calls.
        if (modalBottomSheetState.isVisible()) {
            TrainFragmentLaunchedEffect trainFragmentLaunchedEffect = new TrainFragmentLaunchedEffect(modalBottomSheetState);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, trainFragmentLaunchedEffect);
        } else {
            // clearFocus(true) forces focus away even from an element that would keep it, before
            // the view model state changes.
            loadingState.clearFocus(true);
            TrainMenuOptionViewModel trainMenuOptionViewModel = fragment.getTrainMenuOptionViewModel();

            // A new SetNoPopupStateFunction is created on every call and applied through
            // UpdateStateKt.updateState.
            SetNoPopupStateFunction viewAction = new SetNoPopupStateFunction();
            UpdateStateKt.updateState(trainMenuOptionViewModel, viewAction);
        }
        return Unit.INSTANCE;
    }
}
