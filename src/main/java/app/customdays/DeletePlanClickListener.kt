/*
 * Dialog button handler that launches a coroutine on the IO dispatcher, in the owning fragment's
 * view model scope, and passes the stored plan id to the model's change method.
 */
package app.customdays

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeletePlanClickListener(
    val getOwner: ResultsFragment,
    val planId: String
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        getOwner.viewModel.let { model ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.change(planId)
            }
        }
    }
}
