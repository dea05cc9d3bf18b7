/*
 * A no-argument callback that starts a TrainStateResetJob in the captured coroutine scope, giving
 * it the bottom sheet state and the fragment; invoke returns at once, without waiting for the job.
 */
package train.ui;

import com.gartedor.train.TrainFragment;
import com.gartedor.train.TrainStateResetJob;

import androidx.compose.material.ModalBottomSheetState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState session;
    public final TrainFragment fragment;

    public TrainLaunchAction(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, TrainFragment trainFragment) {
        this.scope = coroutineScope;
        this.session = modalBottomSheetState;
        this.fragment = trainFragment;
    }

    @Override
    public final Object invoke() {
        TrainStateResetJob trainStateResetJob = new TrainStateResetJob(session, fragment);
        // EmptyCoroutineContext and CoroutineStart.DEFAULT keep the scope's own context and
        // schedule the job immediately; each invoke launches a separate job.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, trainStateResetJob);
        return Unit.INSTANCE;
    }
}
