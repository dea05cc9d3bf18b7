/*
 * A no-argument callback that launches a TypeSelectionResetJob, built from the fragment and the
 * bottom sheet state, in the captured scope; it returns Unit without waiting for the job to
 * finish.
 */
package train.ui;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;
import com.gartedor.train.TypeSelectionResetJob;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutTypeSelectionLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final TrainWorkoutTypeSelectionFragment fragment;
    public final ModalBottomSheetState session;

    /**
     * Takes the sheet first and the scope last, the same order as WorkoutTypeSelectionCheckAction,
     * so both can be built from the same arguments.
     */
    public WorkoutTypeSelectionLaunchAction(ModalBottomSheetState modalBottomSheetState, TrainWorkoutTypeSelectionFragment trainWorkoutTypeSelectionFragment, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.fragment = trainWorkoutTypeSelectionFragment;
        this.session = modalBottomSheetState;
    }

    @Override
    public final Object invoke() {
        TypeSelectionResetJob typeSelectionResetJob = new TypeSelectionResetJob(fragment, session);
        // Each invoke creates and starts a separate job.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, typeSelectionResetJob);
        return Unit.INSTANCE;
    }
}
