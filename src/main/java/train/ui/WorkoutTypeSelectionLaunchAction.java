package train.ui;

import com.gartedor.train.ElteTorTypeSelectionFragment;
import com.gartedor.train.TypeSelectionResetJob;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import sheets.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutTypeSelectionLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ElteTorTypeSelectionFragment fragment;
    public final ModalBottomSheetState session;

    /**
     * The constructor takes sheet, fragment, scope, while the job below is built with fragment
     * before sheet.
     */
    public WorkoutTypeSelectionLaunchAction(ModalBottomSheetState modalBottomSheetState, ElteTorTypeSelectionFragment elteTorTypeSelectionFragment, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.fragment = elteTorTypeSelectionFragment;
        this.session = modalBottomSheetState;
    }

    @Override
    public final Object invoke() {
        TypeSelectionResetJob typeSelectionResetJob = new TypeSelectionResetJob(fragment, session, null);
        // The job runs in the given scope and this returns without waiting; mask 3 keeps defaults
        // for the two nulls.
        BuildersKt.launch(scope, null, null, typeSelectionResetJob, 3);
        return Unit.INSTANCE;
    }
}
