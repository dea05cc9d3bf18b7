/*
 * Two click or result callbacks share one class, and the integer kind picks which one invoke runs.
 * Kind 0 passes an asset map to a TaggedItemDao. Kind 1 turns a chosen days-per-week count into a
 * day filter and navigates to the plan results. Any other kind hands a Boolean event to
 * PerformWorkoutFragment.
 */
package app.tagging

import app.di.ActionViewExplorePlanResult
import explore.filter.domain.FilterType
import androidx.collection.ArrayMap
import androidx.navigation.fragment.findNavController
import asset.AssetEntity
import com.gartedor.fitness.ui.explore.ExplorePlansFragment
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import formatting.Event

/** Runs one of several callbacks, chosen by [kind], against [payload]. */
class ActionDispatcher(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any? {

    /**
     * The payload and the argument are cast to the types the kind expects, so a mismatch throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? =
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (payload as TaggedItemDao).fillAssets(o as ArrayMap<String, AssetEntity?>)
            1 -> {
                val fragment = payload as ExplorePlansFragment
                val days = o as Int
                val viewModel = fragment.viewModel
                val value = days.toString()
                // For days = 3, the tracked value is "3", the filter name is "3" and maxDay is 3.
                viewModel.analyticsTracker.trackFilter("Days Per Week", value)
                val navController = fragment.findNavController()
                val filter = ExploreFilter(
                    name = days.toString(),
                    isSelected = true,
                    slug = null,
                    maxDay = days,
                    filterType = FilterType.DAY,
                )
                navController.navigate(ActionViewExplorePlanResult(filter, ""))
                // Returning Unit gives this branch a value, as the other branches have.
                Unit
            }
            else -> PerformWorkoutFragment.handleEvent(payload as PerformWorkoutFragment, o as Event<Boolean>)
        }
}
