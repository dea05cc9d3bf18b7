package train.ui;

import com.gartedor.train.ElteTorTypeSelectionFragment;
import com.gartedor.train.TypeSelectionIdleJob;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import sheets.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutTypeSelectionCheckAction implements Function0 {
    public final ModalBottomSheetState session;
    public final CoroutineScope scope;
    public final ElteTorTypeSelectionFragment fragment;

    /**
     * The constructor order is sheet, fragment, scope, which differs from the field order.
     */
    public WorkoutTypeSelectionCheckAction(ModalBottomSheetState modalBottomSheetState, ElteTorTypeSelectionFragment elteTorTypeSelectionFragment, CoroutineScope coroutineScope) {
        this.session = modalBottomSheetState;
        this.scope = coroutineScope;
        this.fragment = elteTorTypeSelectionFragment;
    }

    @Override
    public final Object invoke() {
        ModalBottomSheetState modalBottomSheetState = this.session;
        // While the sheet is showing, the click only launches a job on the sheet state;
        // onWorkoutSelected runs only when the sheet is hidden.
        if (modalBottomSheetState.isVisible()) {
            TypeSelectionIdleJob typeSelectionIdleJob = new TypeSelectionIdleJob(modalBottomSheetState, null);
            // Mask 3 keeps the defaults for the two null arguments.
            BuildersKt.launch(scope, null, null, typeSelectionIdleJob, 3);
        } else {
            ElteTorTypeSelectionFragment.onWorkoutSelected(fragment);
        }
        return Unit.INSTANCE;
    }
}
