/*
 * Produces a CompleteMethodPicker popup state for the captured CompleteMethod, disregarding both
 * invoke arguments.
 */
package app.train.actions;

import app.workout.session2.CompleteMethod;

import kotlin.jvm.functions.Function2;
import workoutscreen.PopupDialogState;

public final class TrainStatsLambda implements Function2 {
    public final CompleteMethod completeMethod;

    public TrainStatsLambda(CompleteMethod completeMethod) {
        this.completeMethod = completeMethod;
    }

    @Override
    public final Object invoke(Object viewModel, Object currentState) {
        // A fresh dialog state is built on every call.
        return new PopupDialogState.CompleteMethodPicker(this.completeMethod);
    }
}
