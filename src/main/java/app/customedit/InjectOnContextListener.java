package app.customedit;

import android.content.Context;

import com.gartedor.fitness.ui.custom.edit.workout.EditEvroTixActivity;

public final class InjectOnContextListener implements g.b_2 {
    public final EditEvroTixBaseActivity activity;

    public InjectOnContextListener(EditEvroTixBaseActivity editEvroTixBaseActivity) {
        this.activity = editEvroTixBaseActivity;
    }

    @Override
    public void a(Context context) {
        EditEvroTixBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((EditEvroTixInjector) activity.generatedComponent()).inject((EditEvroTixActivity) activity);
        }
    }
}
