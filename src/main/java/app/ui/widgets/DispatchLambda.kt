/*
 * A function object whose kind, fixed at construction, picks what invoke does. Kind 0 lays out a
 * list of placeables, kind 1 hands plans to a ResultsFragment list adapter, and any other kind
 * hands section entries to a ResultsPlanFragment adapter. The casts are unchecked, so each kind
 * needs matching target and argument types or invoke throws ClassCastException.
 */
package app.ui.widgets

import androidx.compose.ui.layout.Placeable
import app.customdays.Plan
import app.explore.adapter.SectionAdapter
import app.plan4.PlanPreviewDataModel
import app.customdays.ResultsFragment
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanFragment

@Suppress("UNCHECKED_CAST")
internal class DispatchLambda(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Stacks the placeables vertically, one below the other.
                val placeables = target as List<Placeable>
                val scope = p1 as Placeable.PlacementScope
                // Each child starts where the previous one ended: heights 10 and 20 place the
                // children at y 0 and y 10.
                var y = 0
                with(scope) {
                    for (placeable in placeables) {
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
            1 -> {
                val fragment = target as ResultsFragment
                val plans = p1 as List<Plan>
                fragment.planListAdapter.items = plans
            }
            else -> {
                val fragment = target as ResultsPlanFragment
                val plans = p1 as List<SectionAdapter.Entry<PlanPreviewDataModel>>?
                val binding = fragment.binding!!
                // A null list leaves the adapter's sections unchanged.
                if (plans != null) {
                    fragment.adapter?.setSections(plans)
                }
            }
        }
    }
}
