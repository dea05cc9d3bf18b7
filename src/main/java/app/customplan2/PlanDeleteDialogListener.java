/*
 * Handles the confirm button of the delete dialog by starting deletion of the plan currently held
 * by the fragment's view model.
 */
package app.customplan2;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.customplan.CustomPlanEntity;

/**
 * On click listener that deletes the plan when confirmed by the user in the dialog.
 */
public final class PlanDeleteDialogListener
implements DialogInterface.OnClickListener {

    public final ViewCustomPlanFragment fragment;

    public PlanDeleteDialogListener(final ViewCustomPlanFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final ViewCustomPlanViewModel planViewModel;
        planViewModel = fragment.getPlanViewModel();
        // The button index in which is ignored; a plan not yet loaded, or one without an id, makes
        // the click do nothing.
        final CustomPlanEntity plan = (CustomPlanEntity) planViewModel.plan.getValue();
        if (plan != null) {
            final String id;
            if ((id = plan.id) != null) {
                // Runs on the IO dispatcher inside the view model's scope, so the delete is
                // cancelled if that view model is cleared before it finishes.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(planViewModel),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> DeletePlanCoroutineKt.deletePlan(planViewModel, id, continuation)
                );
            }
        }
    }
}
