/*
 * A no-argument callback for workout type selection. If the bottom sheet is visible, it launches a
 * TypeSelectionIdleJob with the sheet state in the captured scope. Otherwise it calls
 * onWorkoutSelected on the fragment directly.
 */
package train.ui;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;
import com.gartedor.train.TypeSelectionIdleJob;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutTypeSelectionCheckAction implements Function0 {
    public final ModalBottomSheetState session;
    public final CoroutineScope scope;
    public final TrainWorkoutTypeSelectionFragment fragment;

    /**
     * The constructor takes sheet, fragment, scope, an order different from the fields, so callers
     * must pass arguments in exactly this order.
     */
    public WorkoutTypeSelectionCheckAction(ModalBottomSheetState modalBottomSheetState, TrainWorkoutTypeSelectionFragment trainWorkoutTypeSelectionFragment, CoroutineScope coroutineScope) {
        this.session = modalBottomSheetState;
        this.scope = coroutineScope;
        this.fragment = trainWorkoutTypeSelectionFragment;
    }

    @Override
    public final Object invoke() {
        ModalBottomSheetState modalBottomSheetState = this.session;
        // While the sheet is visible, this call does not tell the fragment about a selection; only
        // the job is started.
        if (modalBottomSheetState.isVisible()) {
            TypeSelectionIdleJob typeSelectionIdleJob = new TypeSelectionIdleJob(modalBottomSheetState);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, typeSelectionIdleJob);
        } else {
            fragment.onWorkoutSelected();
        }
        return Unit.INSTANCE;
    }
}
