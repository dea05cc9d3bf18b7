package app.customedit;

import android.content.Context;

import com.gartedor.fitness.ui.custom.edit.workout.EditEvroTixActivity;

public final class InjectOnContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final EditEvroTixBaseActivity activity;

    public InjectOnContextListener(EditEvroTixBaseActivity editEvroTixBaseActivity) {
        this.activity = editEvroTixBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        EditEvroTixBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((EditEvroTixInjector) activity.generatedComponent()).inject((EditEvroTixActivity) activity);
        }
    }
}
