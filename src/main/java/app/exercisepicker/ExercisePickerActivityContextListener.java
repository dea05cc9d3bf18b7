/*
 * Injects an exercise picker activity's dependencies the first time its context becomes available.
 * It sets the injected flag before calling inject on the activity's component, so later context
 * callbacks do nothing. The cast to ExercisePickerActivity throws for any other subclass of the
 * base activity.
 */
package app.exercisepicker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity;

public final class ExercisePickerActivityContextListener implements OnContextAvailableListener {
    public final ExercisePickerActivityBase activity;

    public ExercisePickerActivityContextListener(ExercisePickerActivityBase exercisePickerActivity) {
        this.activity = exercisePickerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ExercisePickerActivityBase exercisePickerActivity = this.activity;
        if (!exercisePickerActivity.injected) {
            exercisePickerActivity.injected = true;
            ((ExercisePickerActivityComponent) exercisePickerActivity.generatedComponent()).inject((ExercisePickerActivity) exercisePickerActivity);
        }
    }
}
