/*
 * One callback object chooses its behaviour from an integer type code and casts its payload and
 * argument to whatever that code expects. Code 0 shows or hides a results fragment's group from a
 * Boolean. Code 1 fills a results plan fragment's list and header from a Content state. Any other
 * code wraps a chart type in a chart-tap progress event and forwards it to another callback. A
 * payload or argument of the wrong type throws a ClassCastException at the cast.
 */
package app.customdays

import com.gartedor.fitness.R

import android.view.View
import app.progress2.ProgressEvent
import chart.ChartType
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanFragment
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanState

class PlanEventHandler(
    val type: Int,
    val payload: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when(type) {
            0 -> {
                payload as ResultsFragment

                payload.binding!!.group.apply {
                    when (p1 as Boolean) {
                        true -> visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the space the group takes in the
                        // layout.
                        false -> visibility = View.INVISIBLE
                    }
                    requestLayout()
                }
            }
            1 -> {
                payload as ResultsPlanFragment
                if (p1 is ResultsPlanState.Content) {
                    // The binding is asserted before the isAdded check, so it must be present even
                    // when the update is then skipped.
                    val binding = payload.binding!!
                    if (payload.isAdded) {
                        payload.adapter?.setSections(p1.plansList)
                        p1.filter.let { filter ->
                            binding.headerBinding.apply {
                                // goalId wins over maxDay. When both are null, the subtitle keeps
                                // whatever text it had before.
                                when {
                                    filter.goalId != null -> subtitleText.text = filter.name
                                    filter.maxDay != null -> subtitleText.text = payload.resources.getString(R.string.running_distance, filter.maxDay)
                                }
                                // The list size is passed twice: once to choose the plural form
                                // and once as the format argument, so 3 plans use the plural form
                                // and show 3.
                                titleText.text = payload.resources.getQuantityString(R.plurals.custom_days_results_list_size, p1.plansList.size, p1.plansList.size)
                            }
                        }
                    }
                }
            }
            else -> {
                payload as Function1<Any?, Unit>
                payload.invoke(ProgressEvent.OnChartTap(p1 as ChartType))
            }
        }
    }
}
