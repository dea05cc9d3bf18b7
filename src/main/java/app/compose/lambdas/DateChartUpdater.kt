/*
 * Reapplies axis ranges, labels, data and interaction to an existing LineChart for one item.
 * Unlike DateChartFactory it enables tap highlighting, adds a marker showing the uppercased label
 * and the formatted dates, and attaches a listener forwarding to onSelect and onChanged. The
 * shared highlight is restored, without calling the listener, only when its chart id matches this
 * item.
 */
package app.compose.lambdas

import android.content.Context
import app.compose.charts.LineMarkerView
import app.progress2.ProgressTabState
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class DateChartUpdater(
    private val index: Int,
    private val data: ProgressTabState.LineChart.LineChartItem,
    private val count: Int,
    private val dark: Boolean,
    private val selection: ProgressTabState.HighlightData,
    private val context: Context,
    private val onSelect: (Any?, Any?) -> Unit,
    private val onChanged: (Any?) -> Unit
) : (LineChart) -> Unit {
    override fun invoke(chart: LineChart) {
        // Index 0 uses the data's own range plus 7. Otherwise the range runs from index to count +
        // 7, as configureLineDataSet(index, count) takes them, e.g. index 1 and count 3 give 1 to 10.
        chart.axisLeft.axisMinimum = (if (index == 0) data.minValue else index).toFloat()

        // Only the maximum gets the extra 7; with index 0 and a data range of 2 to 5 the axis runs
        // from 2 to 12.
        chart.axisLeft.axisMaximum = (if (index == 0) data.maxValue else count) + 7f

        chart.axisRight.configureLineDataSet(dark, index, count, data.minValue, data.maxValue)
        chart.xAxis.configureXAxis(
            dark,
            ArrayList(data.entriesDates.map { formatDate(context, it) })
        )
        val dataSet = LineDataSet(data.entries).apply {
            styleChartView(dark)
            f = true
            w = false
            v = false
        }
        chart.setData(LineData(dataSet))

        chart.isHighlightPerTapEnabled = true
        chart.isHighlightPerDragEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        // The data has already been replaced, so this recomputes ranges before the marker is
        // attached and the chart is redrawn.
        chart.notifyDataSetChanged()
        chart.marker = LineMarkerView(
            chart.context,
            chart,
            data.label.uppercase(),
            ArrayList(data.entriesDates.map { formatDate(context, it) }),
            dark
        )

        chart.invalidate()
        chart.setOnChartValueSelectedListener(
            LineValueSelectedListener(
                onSelect,
                data,
                onChanged
            )
        )

        if (selection.chartId == data.id) chart.highlightValue(selection.highlight, false)
        else chart.highlightValue(null, false)
    }
}
