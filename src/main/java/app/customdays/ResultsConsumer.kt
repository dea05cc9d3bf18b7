/*
 * Applies an observed value to one of two fragments, chosen by kind. Kind 0 shows or hides the
 * empty-state group of a CustomDaysStatusFragment; any other kind submits a filter list to a
 * ResultsWorkoutFragment's filter button.
 */
package app.customdays

import android.view.View
import app.ui.collapse.UserViewModelFragment
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment

class ResultsConsumer(private val fragment: UserViewModelFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val visible = value as Boolean
                val binding = (fragment as CustomDaysStatusFragment).binding!!
                val group = binding.group
                if (visible) {
                    group.visibility = View.VISIBLE
                } else {
                    // INVISIBLE, not GONE, so the hidden group still keeps its layout space.
                    group.visibility = View.INVISIBLE
                }
                group.requestLayout()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<StatsWorkoutViewModel>?
                val binding = (fragment as ResultsWorkoutFragment).binding!!
                // A null list leaves the filter button's current list unchanged.
                if (list != null) {
                    binding.filterButton.submitList(list)
                }
            }
        }
    }
}

/** The saved custom workouts tab, whose empty-state group follows the adapter's empty state. */
typealias CustomDaysStatusFragment = CustomDaysFragment

/** A filter row of the workout results' filter button. */
typealias StatsWorkoutViewModel = app.filtersort.FilterItemModel
