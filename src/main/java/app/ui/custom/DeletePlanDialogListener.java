/*
 * Handles a click in the delete-plan dialog for the fragment's view model, whichever button index
 * arrives. With no cached plan name, it only sets the plan status to Deleted. Otherwise it
 * launches a DeletePlanLambda coroutine with that name.
 */
package app.ui.custom;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.gartedor.fitness.ui.custom.edit.EditScreen.ScreenState;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment;
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // The Deleted state is set synchronously here, whereas in the other branch any state
        // change comes from the coroutine.
        if (cachedName == null) {
            viewModel.planStatus.setValue(ScreenState.Deleted);
        } else {
            // Launching in viewModelScope ties the deletion to the view model's lifetime, so
            // clearing the view model cancels it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePlanLambda(viewModel, cachedName, null));
        }
    }
}
