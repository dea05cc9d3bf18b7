/*
 * Maps any view model and current popup state to a SelectWorkoutType popup for the captured
 * workout type.
 */
package app.train.actions;

import com.gartedor.train.viewmodels.TrainViewModel;
import kotlin.jvm.functions.Function2;
import workout.WorkoutType;
import workoutscreen.PopupDialogState;

public final class TrainCompletionLambda implements Function2<TrainViewModel, PopupDialogState, PopupDialogState> {
    public final WorkoutType workoutType;

    public TrainCompletionLambda(WorkoutType workoutType) {
        this.workoutType = workoutType;
    }

    @Override
    public final PopupDialogState invoke(TrainViewModel viewModel, PopupDialogState currentState) {
        // Both arguments are ignored, so the result is the same whatever dialog was showing; each
        // call builds a new instance.
        return new PopupDialogState.SelectWorkoutType(this.workoutType);
    }
}
