/*
 * Holds the immutable UI state of the progress tab: one paged activity bar chart and three paged
 * line charts, plus the tooltip flag, weight unit, current highlight and a flag for whether all
 * chart data is fetched. Each chart keeps its own pages, current page index and scroll flag.
 * Because every level is a data class, changes are made by copying. Line charts can start empty
 * through LineChartFactory.
 */
package app.progress2

import com.github.mikephil.charting.highlight.Highlight as HighlightInfo
import com.gartedor.fitness.ui.progress.weightunit.WeightUnitLegacyHelper
import chart.ChartType
import java.time.LocalDate
import com.github.mikephil.charting.data.Entry as ColorDotRow
import com.github.mikephil.charting.data.BarEntry as ActivityBarEntry

data class ProgressTabState(
    val activityChart: ActivityChart,

    val squadChart: LineChart,
    val pressChart: LineChart,
    val deadliftChart: LineChart,

    val showBarChartLineTooltip: Boolean,
    val weightUnit: String,
    val highlightData: HighlightData,
    val allChartDataFetched: Boolean
) {
    /**
     * Each Item is one page of bar entries. currentPageIndex picks the page that is shown.
     */
    data class ActivityChart(
        val pages: List<Item>,
        val maxActivitiesCount: Int,
        val chartType: ChartType,
        val userScrollEnabled: Boolean,
        val currentPageIndex: Int,
    ) {
        /**
         * chartType defaults to ActivityChart, so callers can build pages without passing it.
         */
        data class Item(
            val entries: List<ActivityBarEntry>,
            val totalActivitiesCount: Int,
            val isChartEmpty: Boolean,
            val chartType: ChartType = ChartType.ActivityChart,
            val periodText: String,
        )
    }

    /**
     * The "kg" default applies only when no unit is passed. createDefault always passes the
     * helper's unit.
     */
    data class LineChart(
        val pages: List<Item>,
        val chartType: ChartType,
        val userScrollEnabled: Boolean,
        val weightUnit: String = "kg",
        val roundedMaxValue: Int,
        val roundedMinValue: Int,
        val currentPageIndex: Int
    ) {
        /**
         * Keeps this page's min and max separately from the last-three-month min and max, so each
         * range can be used on its own.
         */
        data class Item(
            val entries: List<ColorDotRow>,
            val maxValue: Float,
            val entriesDates: List<LocalDate>,
            val minValue: Float,
            val weightUnit: String,
            val chartType: ChartType,
            val periodText: String,
            val isChartEmpty: Boolean,
            val last3MonthMaxValue: Float,
            val last3MonthMinValue: Float,
        )

        companion object {
            object LineChartFactory {
                /**
                 * Starts with no pages, page index 0, both rounded bounds at 0 and scrolling on.
                 * The unit is read from the helper once, when this is called.
                 */
                fun createDefault(chartType: ChartType, weightUnitLegacyHelper: WeightUnitLegacyHelper): LineChart {
                    return LineChart(
                        pages = listOf(),
                        currentPageIndex = 0,
                        chartType = chartType,
                        roundedMaxValue = 0,
                        roundedMinValue = 0,
                        userScrollEnabled = true,
                        weightUnit = weightUnitLegacyHelper.getWeightUnit()
                    )
                }
            }
        }
    }

    /**
     * Records which chart holds the highlight, and the highlight itself. Either field may be null.
     */
    data class HighlightData(
        val chartType: ChartType?,
        val highlight: HighlightInfo?
    )
}
