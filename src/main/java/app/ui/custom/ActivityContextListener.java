package app.ui.custom;

import android.content.Context;

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;

public final class ActivityContextListener implements g.b_2 {
    public final InjectableActivity component;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.component = injectableActivity;
    }

    @Override
    public final void a(Context context) {
        InjectableActivity injectableActivity = this.component;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((EditCustomPlanInjector) injectableActivity.generatedComponent()).inject((EditCustomPlanActivity) injectableActivity);
        }
    }
}
