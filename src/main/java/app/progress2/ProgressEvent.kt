/*
 * Defines the closed set of screen and lifecycle events the progress tab reacts to, so a `when`
 * over them can be exhaustive. Objects carry no data, while classes carry the chart, page or load
 * offset the handler needs.
 */
package app.progress2

import com.github.mikephil.charting.highlight.Highlight as HighlightInfo
import app.progress.LiftType
import chart.ChartType

sealed interface ProgressEvent {
    data object OnTooltipsShown : ProgressEvent
    data object OnClickBarLineTooltip : ProgressEvent
    data object OnAppBackgrounded : ProgressEvent
    data object OnPageResumed : ProgressEvent
    data class OnChartTap(val chartType: ChartType) : ProgressEvent
    data class OnSwipeBack(val chartType: ChartType) : ProgressEvent
    /**
     * The activity chart loads more by week offset, while line charts load by month offset and
     * also need the lift to pick which chart.
     */
    data class OnActivityChartLoadMore(val weekOffset: Int) : ProgressEvent
    data class OnLineChartLoadMore(val liftType: LiftType, val monthOffset: Int) : ProgressEvent
    data class OnLineChartPageChanged(val chartType: ChartType, val page: Int) : ProgressEvent
    /**
     * Both fields are nullable, matching HighlightData, so the event can also carry an absent
     * highlight.
     */
    data class SetHighlightData(val chartType: ChartType?, val highlight: HighlightInfo?) : ProgressEvent
}
