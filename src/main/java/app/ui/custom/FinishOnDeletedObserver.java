package app.ui.custom;

import com.gartedor.fitness.ui.custom.edit.EditCustomViewModel.PlanStatus;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishOnDeletedObserver implements Function1 {
    public final EditCustomPlanActivity activity;

    public FinishOnDeletedObserver(EditCustomPlanActivity editCustomPlanActivity) {
        this.activity = editCustomPlanActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PlanStatus planStatus = (PlanStatus) obj;
        int defaultValue = EditCustomPlanActivity.defaultValue;
        if (planStatus == PlanStatus.Deleted) {
            activity.finish();
        }
        return Unit.a;
    }
}
