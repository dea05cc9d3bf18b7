/*
 * Adds one more page of weekly activity data to the activity chart in the view model's state,
 * keeping the pages already loaded and the page the user is on.
 */
package app.progress.charts

import app.progress2.ProgressTabState
import app.progress2.ProgressTabState.ActivityChart.Item as ActivityChartItem
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.update

class LoadMoreActivityChartJob(private val viewModel: ProgressTabViewModel, private val weeks: Int) {

    suspend fun run() {
        with(viewModel) {
            // The new page starts weeks weeks before today, so with weeks = 3 the request starts
            // three weeks back.
            val activityChartItem = getWeeklyActivity(LocalDate.now().minusWeeks(weeks.toLong()))
            // Existing pages come first and the new page goes last, so each call lengthens the
            // list by one.
            val chartItems = mutableListOf<ActivityChartItem>().apply {
                addAll(uiState.stateFlow.value.activityChart.pages)
                add(activityChartItem)
            }
            mutableState.update {
                // Only activityChart is replaced, and currentPageIndex is carried over so the
                // visible page does not move.
                it.copy(
                    activityChart = ProgressTabState.ActivityChart(
                        pages = chartItems,
                        maxActivitiesCount = viewModel.getMaxActivity(),
                        chartType = activityChartItem.chartType,
                        userScrollEnabled = viewModel.featureToggleRepository.isProgressRel1Point1Enable(),
                        currentPageIndex = uiState.stateFlow.value.activityChart.currentPageIndex
                    )
                )
            }
        }
    }
}
