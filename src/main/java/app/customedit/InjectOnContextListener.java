/*
 * Injects the dependencies of the custom-workout edit activity once, when its context first
 * becomes available.
 */
package app.customedit;

import android.content.Context;

import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity;

public final class InjectOnContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final EditCustomWorkoutBaseActivity activity;

    public InjectOnContextListener(EditCustomWorkoutBaseActivity editCustomWorkoutBaseActivity) {
        this.activity = editCustomWorkoutBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        EditCustomWorkoutBaseActivity activity = this.activity;
        // The injected flag on the activity makes repeated context callbacks do nothing. The
        // activity must actually be an EditCustomWorkoutActivity, or the cast below fails.
        if (!activity.injected) {
            activity.injected = true;
            ((EditCustomWorkoutInjector) activity.generatedComponent()).inject((EditCustomWorkoutActivity) activity);
        }
    }
}
