/*
 * Injection entry point for EditCustomPlanActivity; ActivityContextListener casts the activity's
 * generated component to this type.
 */
package app.ui.custom;

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;

public interface EditCustomPlanInjector {
    void inject(EditCustomPlanActivity editCustomPlanActivity);
}
