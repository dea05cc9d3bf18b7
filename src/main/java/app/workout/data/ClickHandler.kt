/*
 * Routes one click argument to a receiver chosen by an integer code, casting the target and the
 * argument to the types that code expects.
 */
package app.workout.data

import com.gartedor.fitness.ui.custom.edit.plan.DayListAdapter
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile2.OnActionClicked
import selection.SelectedItem

// Dispatches to one of several callbacks, chosen by [kind], acting on [target].
class ClickHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Kinds other than 0 and 1 take the profile branch, and mismatched types throw
        // ClassCastException.
        when (kind) {
            0 -> (target as ItemSelectionHandler).onItemSelected(arg as SelectedItem)
            1 -> {
                val adapter = target as DayListAdapter
                val day = arg as String
                // Set before notifying, so the listener sees the new selection.
                adapter.selectedDay = day
                adapter.listener?.onDayClick(day)
            }
            else -> {
                val fragment = target as ProfileFragment
                val event = arg as OnActionClicked
                fragment.actionsViewModel.onEvent(event)
            }
        }
    }
}
