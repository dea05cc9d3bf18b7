/*
 * Same shape as WorkoutTypeSelectionLaunchAction, but the coroutine it starts is a
 * TrainWorkoutTypeSelectionSuspendLambda built from the fragment and the bottom sheet state;
 * invoke only schedules it and returns Unit.
 */
package train.ui;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;
import com.gartedor.train.TrainWorkoutTypeSelectionSuspendLambda;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutTypeSelectionSecondLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final TrainWorkoutTypeSelectionFragment fragment;
    public final ModalBottomSheetState session;

    public WorkoutTypeSelectionSecondLaunchAction(ModalBottomSheetState modalBottomSheetState, TrainWorkoutTypeSelectionFragment trainWorkoutTypeSelectionFragment, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.fragment = trainWorkoutTypeSelectionFragment;
        this.session = modalBottomSheetState;
    }

    @Override
    public final Object invoke() {
        // The lambda takes the fragment before the sheet state. It is launched with the scope's
        // own context and default start, so repeated invokes run independent coroutines.
        TrainWorkoutTypeSelectionSuspendLambda leftApp = new TrainWorkoutTypeSelectionSuspendLambda(fragment, session);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, leftApp);
        return Unit.INSTANCE;
    }
}
