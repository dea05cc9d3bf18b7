/*
 * Loads one more page of monthly best lifts for a single lift type and appends it to that lift's
 * line chart in the view model's state. The existing pages are read from the state, the new page
 * is added at the end, and the axis bounds are recomputed over all pages before the chart is
 * rebuilt. Only the chart field that matches the lift type is written back, and the current page
 * index is kept.
 */
package app.progress.charts

import app.progress.LiftType
import app.progress2.ProgressTabState
import app.progress2.ProgressTabState.LineChart.Item as LineChartItem
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.update

class LoadMoreLineChartJob(
    val weeks: Int,
    val viewModel: ProgressTabViewModel,
    val liftType: LiftType
) {
    suspend fun run() {
        with(viewModel) {
            // Each step of weeks moves the start back five weeks, so weeks = 2 starts ten weeks
            // before today.
            val lineChartItem =
                getMonthlyBestLifts(LocalDate.now().minusWeeks(5L * weeks), liftType)
            // This when picks the same chart field that the update below writes for each lift
            // type.
            val currentItems = when(liftType) {
                LiftType.Squat -> mutableState.value.squadChart
                LiftType.Deadlift -> mutableState.value.deadliftChart
                LiftType.Benchpress -> mutableState.value.pressChart
            }
            // The list always holds at least the new page, so maxOf in getRoundedMaxValue never
            // runs on an empty list.
            val chartItems = mutableListOf<LineChartItem>().apply {
                addAll(currentItems.pages)
                add(lineChartItem)
            }
            val isRel1Point1Enabled = viewModel.featureToggleRepository.isProgressRel1Point1Enable()

            // Rounds the highest value up to the next multiple of 10
            fun getRoundedMaxValue(): Int {
                // All pages, including the one loaded by this call, are measured.
                // Example: 87 becomes 87 - 7 + 10 = 90, and 80 stays 80.
                val maxValue = chartItems.maxOf { it.maxValue }.toInt()
                return if(maxValue == 0) {
                    0
                }else {
                    if (maxValue % 10 != 0) {
                        maxValue - (maxValue % 10) + 10
                    } else {
                        maxValue
                    }
                }
            }

            // Rounds the lowest non-zero value down to a multiple of 10
            fun getRoundedMinValue(): Int {
                // Pages with a minimum of 0 are left out so they do not pin the axis bottom at
                // zero, and if every page is 0 the bottom is 0.
                val list = chartItems.filterNot { it.minValue == 0f }
                val minValue = if (list.isNotEmpty()) {
                    chartItems.filterNot { it.minValue == 0f }.minOf { it.minValue }.toInt()
                } else {
                    0
                }
                // Example: a minimum of 63.8 truncates to 63 and rounds down to 60.
                return minValue.minus(minValue % 10)
            }

            // The state is built anew in whichever branch below runs, and the weight unit is
            // always kg.
            fun getLineChartState() = ProgressTabState.LineChart(
                pages = chartItems,
                chartType = lineChartItem.chartType,
                userScrollEnabled = isRel1Point1Enabled,
                weightUnit = "kg",
                roundedMaxValue = getRoundedMaxValue(),
                roundedMinValue = getRoundedMinValue(),
                currentPageIndex = currentItems.currentPageIndex
            )
            mutableState.update {
                when(liftType) {
                    LiftType.Squat -> it.copy(squadChart = getLineChartState())
                    LiftType.Deadlift -> it.copy(deadliftChart = getLineChartState())
                    LiftType.Benchpress -> it.copy(pressChart = getLineChartState())
                }

            }
        }
    }
}
