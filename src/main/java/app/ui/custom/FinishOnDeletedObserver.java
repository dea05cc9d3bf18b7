/*
 * Finishes the edit-plan activity when the observed plan status becomes Deleted and ignores every
 * other state. The LiveData onChanged path and the Kotlin Function1 path both run through invoke.
 */
package app.ui.custom;

import com.gartedor.fitness.ui.custom.edit.EditScreen.ScreenState;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishOnDeletedObserver implements Function1, androidx.lifecycle.Observer<Object> {
    public final EditCustomPlanActivity activity;

    public FinishOnDeletedObserver(EditCustomPlanActivity editCustomPlanActivity) {
        this.activity = editCustomPlanActivity;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each observed value must be a ScreenState, or this cast throws a ClassCastException.
        ScreenState planStatus = (ScreenState) obj;
        if (planStatus == ScreenState.Deleted) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
