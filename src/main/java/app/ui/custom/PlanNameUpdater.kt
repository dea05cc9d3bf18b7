package app.ui.custom

import com.gartedor.fitness.ui.custom.edit.plan.DayListAdapter

/**
 * Updates the adapter's header title when the plan name changes.
 */
class PlanNameUpdater(private val adapter: DayListAdapter) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        with(adapter) {
            val newName = input as String
            // Row 0 is refreshed only on a real change, so repeated names cause no rebind.
            if (headerTitle != newName) {
                headerTitle = newName
                notifyItemChanged(0)
            }
        }
    }
}
