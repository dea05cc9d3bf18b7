/*
 * Creates and styles a LineChart for the given context from the item's entries and formatted
 * dates, passing both the caller's minValue and maxValue and the item's own range to the right
 * axis setup. Both value axes are hidden, tapping and dragging do not highlight, zoom, legend and
 * description are off, and onSelect receives two nulls.
 */
package app.compose.lambdas

import android.content.Context
import app.progress2.ProgressTabState
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class DateChartFactory(
    private val data: ProgressTabState.LineChart.LineChartItem,
    private val dark: Boolean,
    private val minValue: Int,
    private val maxValue: Int,
    private val onSelect: (Any?, Any?) -> Unit
) : (Context) -> LineChart {
    override fun invoke(context: Context) = LineChart(context).apply {
        minOffset = 0f
        setExtraLeftOffset(0f)
        setExtraTopOffset(60f)
        setExtraRightOffset(0f)
        setExtraBottomOffset(0f)

        val dataSet = LineDataSet(data.entries)
        isHighlightPerTapEnabled = false; setData(LineData(dataSet))
        dataSet.styleChartView(dark)
        setDrawGridBackground(false)
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        axisRight.K = 0f
        axisRight.y = 0f
        axisRight.x = 4f
        axisRight.J = 0f
        axisRight.configureLineDataSet(dark, minValue, maxValue, data.minValue, data.maxValue)
        xAxis.configureXAxis(
            dark,
            ArrayList(data.entriesDates.map { formatDate(context, it) })
        )
        setNoDataText("No Data")
        legend.isEnabled = false
        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false
        isHighlightPerDragEnabled = false
        description.isEnabled = false

        onSelect(null, null)

        // Set after configureXAxis, so these values are the ones in force: the visible window is
        // five x units wide, and x positions 10 through 14 each sit half a unit inside its edges.
        xAxis.setLabelCount(5, true)
        xAxis.axisMaximum = 14.5f
        xAxis.axisMinimum = 9.5f
    }
}
