/*
 * Handles the plan screen's toolbar menu. Delete opens a confirmation dialog, and edit starts the
 * edit activity for the plan id. Share hands the loaded custom plan to ShareController with
 * ShareResultListener as callback. Set-as-current launches the update on IO and shows a snackbar.
 * The handler returns true for these ids and false for others, so other clicks pass on.
 */
package app.customplan2

import com.gartedor.fitness.R

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.common.model.SharedItem
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import app.share.ShareController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlanMenuItemListener2(
    val fragment: ViewCustomPlanFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.plan_details_delete_plan -> {
                // No dialog is shown while the fragment has no context, for example when it is
                // detached.
                fragment.context?.let { context ->
                    AlertDialog.Builder(context)
                        .setTitle(R.string.custom_plan_delete_title)
                        .setMessage(R.string.custom_plan_delete_message)
                        .setNegativeButton(R.string.picker_delete, PlanDeleteDialogListener(fragment))
                        .setNeutralButton(R.string.picker_cancel, null)
                        .show()
                }
            }
            R.id.plan_details_edit_plan -> {
                fragment.context?.let {
                    fragment.startActivity(
                        EditCustomPlanActivity.IntentFactory.createIntent(it, fragment.viewModelLazy.value.planId)
                    )
                }
            }
            R.id.plan_details_share_plan -> {
                val analytics = fragment.userViewModel.analytics
                val callBack = ShareResultListener(fragment)
                fragment.planViewModel.run {
                    // Nothing is shared until the plan has loaded.
                    plan.value?.customPlan?.let { customPlan ->
                        ShareController(analytics, appContext).doShareItem(SharedItem(customPlan), callBack)
                    }
                }
            }
            R.id.plan_details_set_as_current -> {
                val binding = fragment.binding
                fragment.planViewModel.run {
                    plan.value?.let { entity ->
                        viewModelScope.launch(Dispatchers.IO) { setAsCurrentPlan(entity) }
                    }
                }
                // The snackbar is shown at once, without waiting for the launched update.
                // binding!! throws if the fragment's view is gone.
                val message = fragment.getString(R.string.custom_plan_set_as_current_message)
                Snackbar.make(binding!!.recyclerView, message, Snackbar.LENGTH_SHORT).show()
            }
            else -> return false
        }
        return true
    }
}
