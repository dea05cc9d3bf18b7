package app.ui.custom;

import android.content.DialogInterface;

import androidx.lifecycle.s0_2;

import com.gartedor.fitness.ui.custom.edit.EditCustomViewModel.PlanStatus;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel;

public final class DeletePlanDialogListener implements DialogInterface.OnClickListener {
    public final EditCustomPlanFragment fragment;

    public DeletePlanDialogListener(EditCustomPlanFragment editCustomPlanFragment) {
        this.fragment = editCustomPlanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = EditCustomPlanFragment.INITIAL_POSITION;
        EditCustomPlanViewModel viewModel = fragment.getViewModel();
        String cachedName = viewModel.cachedName;
        if (cachedName == null) {
            viewModel.planStatus.setValue(PlanStatus.Deleted);
        } else {
            jn.g_2.c(s0_2.a(viewModel), null, null, new DeletePlanLambda(viewModel, cachedName, null), 3);
        }
    }
}
