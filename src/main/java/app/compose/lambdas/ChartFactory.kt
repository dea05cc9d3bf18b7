/*
 * Builds and styles an empty BarChart for the given context; an instance can be used wherever a
 * (Context) -> BarChart function is expected. It zeroes every margin except a 60 unit top offset,
 * hides the left axis while keeping the right one, turns off legend, description and zooming, and
 * installs the day formatter for x labels. No data is set on the chart itself, and as its last
 * step it calls onSelect with two nulls.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import app.compose.charts.DayAxisFormatter
import app.progress2.ProgressTabState
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.model.GradientColor

class ChartFactory(
    private val config: ProgressTabState.ActivityChart.ActivityChartItem,
    private val dark: Boolean,
    private val offset: Int,
    private val onSelect: (Any?, Any?) -> Unit
) : (Context) -> BarChart {
    override fun invoke(context: Context) = BarChart(context).apply {
        B0 = false
        C0 = true
        D0 = false
        E0 = false
        minOffset = 0f
        setExtraLeftOffset(0f)
        setExtraTopOffset(60f)
        setExtraRightOffset(0f)
        setExtraBottomOffset(0f)

        // Configured here but never attached to the chart.
        val dataSet = BarDataSet(config.entries).apply {
            b = GradientColor().apply {
                a = BAR_COLOR.toArgb()
                b = HIGHLIGHT_COLOR.toArgb()
            }
            k = false
        }

        // Both minimums are fixed at zero so bar heights are measured from a zero baseline on
        // either axis.
        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f
        setDrawGridBackground(false)
        axisLeft.isEnabled = false
        axisRight.isEnabled = true
        styleLineChart(axisRight, dark, offset.toFloat(), axisLeft)
        styleBarChart(xAxis, dark)
        setNoDataText("No Data")
        legend.isEnabled = false
        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false
        description.isEnabled = false
        xAxis.valueFormatter = DayAxisFormatter()

        onSelect(null, null)
    }
}
