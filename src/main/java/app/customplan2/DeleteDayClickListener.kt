/*
 * Dialog click handler that deletes one day from the shown plan by launching the repository delete
 * on the IO dispatcher in viewModelScope, whichever button it is attached to. It does nothing
 * while no plan is loaded.
 */
package app.customplan2

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteDayClickListener(
    val fragment: ViewCustomPlanFragment,
    val dayId: String
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.planViewModel.run {
            plan.value?.id?.let { planId ->
                viewModelScope.launch(Dispatchers.IO) { repository.deleteDay(planId, dayId) }
            }
        }
    }
}
