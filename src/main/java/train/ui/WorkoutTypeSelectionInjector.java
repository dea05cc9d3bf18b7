/*
 * Injection hook that HiltWorkoutTypeSelectionFragment casts its component to during attach.
 */
package train.ui;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;

public interface WorkoutTypeSelectionInjector {
    void inject(TrainWorkoutTypeSelectionFragment trainWorkoutTypeSelectionFragment);
}
