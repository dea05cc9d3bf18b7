/*
 * Carries out card actions from the plan list on behalf of a results fragment: opening and editing
 * a plan, confirming and running deletion, changing the sort order and exporting a share link.
 * Every action goes through the fragment's view model or navigation. Deletion runs in the view
 * model scope on the IO dispatcher, while sort refresh and export run on that scope's main
 * dispatcher. Actions that need a context do nothing once the fragment is detached.
 */
package app.customdays

import com.gartedor.fitness.R

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.di.ActionViewCustomPlan
import app.goal.SortOrder
import app.share.ShareController
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanActionsImpl(
        val fragment: ResultsFragment
) : PlanListAdapter.PlanActionListener {

    override fun openPlan(planId: String) {
        fragment.findNavController().navigate(ActionViewCustomPlan(planId))
    }

    override fun editPlan(planId: String) {
        fragment.context?.let { context ->
            fragment.startActivity(EditCustomPlanActivity.defaultValue.createIntent(context, planId))
        }
    }

    /**
     * The negative button carries the action and calls the model's change with this id through
     * DeletePlanClickListener. The neutral button has no listener, so it only dismisses the
     * dialog.
     */
    override fun confirmDelete(planId: String) {
        fragment.context?.let { context ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_custom_plan_delete_title)
                    .setMessage(R.string.dialog_custom_plan_delete_message)
                    .setNegativeButton(R.string.dialog_custom_plan_delete_button, DeletePlanClickListener(fragment, planId))
                    .setNeutralButton(R.string.dialog_custom_plan_delete_cancel_button, null)
                    .show()

        }
    }

    /**
     * The delete is only launched here, so the snackbar shows before it finishes. The binding is
     * asserted non-null, so this must run while the fragment's view exists.
     */
    override fun deletePlan(planId: String) {
        fragment.viewModel.let { model ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.delete(planId)
            }
            fragment.binding!!.let { binding ->
                Snackbar.make(binding.list, fragment.getString(R.string.snackbar_plan_deleted), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun getSortOrder(): SortOrder {
        return fragment.viewModel.userSettingRepo.getSortOrder()
    }

    override fun setSortOrder(sortOrder: SortOrder) {
        fragment.viewModel.let { model ->
            with(model) {
                // The order is written to the settings repository before the refresh starts, so
                // getSortOrder already returns the new value while the refresh is running.
                userSettingRepo.sortOrder = sortOrder
                viewModelScope.launch {
                    refresh(sortOrder)
                }
            }
        }
    }

    override fun exportPlan(planId: String) {
        fragment.viewModel.let { model ->
            model.viewModelScope.launch {
                model.createShareLink(planId, SnackbarCallback(fragment))
            }
        }
    }

    /**
     * Share callback that reads the host activity from the fragment when asked, which is null once
     * the fragment is detached. It shows share messages in a long snackbar anchored on the
     * fragment's list, so the fragment's binding must exist when showMessage is called.
     */
    private class SnackbarCallback(
            private val fragment: ResultsFragment
    ) : ShareController.ShareCallback {
        override fun getHostActivity(): FragmentActivity? = fragment.activity
        override fun showMessage(message: String) {
            Snackbar.make(fragment.binding!!.list, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
