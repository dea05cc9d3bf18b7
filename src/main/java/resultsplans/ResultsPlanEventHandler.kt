/*
 * Routes events from two screens through one function object. The kind chosen at construction
 * decides how payload, context and each event are cast, so a mismatched pairing fails with
 * ClassCastException when invoked. Kind 0 expects a FilterListBinding payload, a
 * ResultsPlanFragment context and ResultsPlanEvent events. Other kinds expect a ProgressTabState
 * context, a ProgressEvent callback payload and Int events.
 */
package resultsplans

import app.binding.FilterListBinding
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanEvent
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanFragment
import explore.filter.domain.ExploreFilterList
import explore.filter.ui.ExploreFilterSheet
import app.progress2.ProgressEvent
import app.progress2.ProgressTabState

// Kind 0 handles the results-plan view events; any other kind forwards line chart page changes.
class ResultsPlanEventHandler(
    val kind: Int,
    val payload: Any,
    val context: Any,
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val binding = payload as FilterListBinding
                val fragment = context as ResultsPlanFragment
                event as ResultsPlanEvent
                when (event) {
                    is ResultsPlanEvent.FilterRequested -> {
                        val activeFilter = event.primaryFilter
                        val exploreFilterList = ExploreFilterList()
                        // The current filter state is copied into a new list; a null state leaves
                        // the list empty.
                        fragment.viewModel.filtersState.value?.forEach {
                            exploreFilterList.add(it)
                        }
                        // Without a primary filter on the event, the request is dropped and no
                        // sheet opens.
                        if (activeFilter != null) {
                            val filterSheet =
                                ExploreFilterSheet(
                                    activeFilter,
                                    exploreFilterList,
                                    true,
                                    FilterSelectionListener(fragment),
                                )
                            filterSheet.show(fragment.childFragmentManager, filterSheet.tag)
                        }
                    }

                    is ResultsPlanEvent.SortRequested -> {
                        val adapter =
                            SortOptionsAdapter(event.sortOptions, SortOptionHandler(fragment))
                        adapter.show(fragment.childFragmentManager, "SortBottomDialog")
                    }

                    is ResultsPlanEvent.Dismissed ->
                        binding.recyclerView.i0(0)

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                val state = context as ProgressTabState
                val handler = payload as (ProgressEvent) -> Unit
                event as Int
                // The chart type is read from the progress state at call time and paired with the
                // received Int as the new page.
                handler(ProgressEvent.OnLineChartPageChanged(state.activityChart.chartType, event))
            }
        }
    }
}
