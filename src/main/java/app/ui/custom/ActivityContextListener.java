/*
 * Injects dependencies into an InjectableActivity once its context becomes available. The
 * activity's injected flag makes repeated callbacks inject only once.
 */
package app.ui.custom;

import android.content.Context;

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity component;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.component = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.component;
        // The flag is set before inject runs. A second callback is then skipped even if the first
        // injection throws.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((EditCustomPlanInjector) injectableActivity.generatedComponent()).inject((EditCustomPlanActivity) injectableActivity);
        }
    }
}
