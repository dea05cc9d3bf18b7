package app.train.actions;

import kotlin.jvm.functions.Function2;
import workout.WorkoutType2;
import workoutscreen.PopupDialogState;

public final class TrainCompletionLambda implements Function2 {
    public final WorkoutType2 workoutType;

    public TrainCompletionLambda(WorkoutType2 workoutType) {
        this.workoutType = workoutType;
    }

    @Override
    public final Object invoke(Object viewModel, Object currentState) {
        return new PopupDialogState.WorkoutTypeDialog(this.workoutType);
    }
}
