/*
 * Fills an existing BarChart with the item's entries and reapplies its look each time it runs. It
 * builds a gradient colored data set, sets a screen relative bar width, swaps in a rounded corner
 * renderer, attaches a selection listener that forwards to onSelect and onChanged, restores the
 * shared highlight when it belongs to this item, and installs a marker showing the day labels.
 * Finally it records seven axis positions into the shared state, but only while that state is
 * still unset.
 */
package app.compose.lambdas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import app.compose.charts.BarMarkerView
import app.compose.charts.ChartBarRenderer
import app.compose.charts.DayAxisFormatter
import app.progress2.ProgressTabState
import app.ui.style.ThemeColors
import app.ui.util.getEightDpInPx
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.model.GradientColor

class ChartUpdater(
    private val data: ProgressTabState.ActivityChart.ActivityChartItem,
    private val dark: Boolean,
    private val selection: ProgressTabState.HighlightData,
    private val offset: Int,
    private val state: MutableState<List<Float>>,
    private val onSelect: (Any?, Any?) -> Unit,
    private val onChanged: (Any?) -> Unit,
    private val context: Context
) : (BarChart) -> Unit {
    override fun invoke(chart: BarChart) {
        val ctx = chart.context
        val dataSet = BarDataSet(data.entries).apply {
            b = GradientColor().apply {
                a = BAR_COLOR.toArgb()
                b = HIGHLIGHT_COLOR.toArgb()
            }
            u = if (dark) ThemeColors.white.toArgb() else ThemeColors.background.toArgb()
            k = false
        }
        val barData = BarData(dataSet).apply { this.barWidth = 0.85f }

        chart.data = barData
        // Seven 8 dp steps divided by the screen width in pixels, e.g. 7 × 24 px on a 1080 px
        // screen gives about 0.156; this replaces the 0.85 set just above. The context must be a
        // ContextWrapper wrapping an Activity, or the casts throw.
        val barWidth =
            (7 * ctx.getEightDpInPx().toFloat() / ((ctx as ContextWrapper).baseContext as Activity).windowManager.run {
                DisplayMetrics().also { defaultDisplay.getMetrics(it) }
            }.widthPixels.toFloat()).toFloat()
        (chart.data as BarData).barWidth = barWidth

        chart.renderer = ChartBarRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler
        ).apply { radius = 10 }

        chart.axisLeft.t = false
        chart.axisRight.t = false
        chart.notifyDataSetChanged()
        chart.invalidate()
        chart.setOnChartValueSelectedListener(
            BarValueSelectedListener(
                onSelect,
                data,
                onChanged
            )
        )

        // Passing false restores the highlight without firing the listener, so running this again
        // does not report the selection a second time.
        if (selection.chartId == data.id) chart.highlightValue(selection.highlight, false)
        else chart.highlightValue(null, false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        val dayLabels = DayAxisFormatter.labels.toList()
        chart.marker = BarMarkerView(
            chart.context,
            chart,
            dayLabels,
            dark
        )
        styleBarChart(chart.xAxis, dark)
        styleLineChart(chart.axisRight, dark, offset.toFloat(), chart.axisLeft)

        // Runs only while the state is empty or its first value is not positive, so the first run
        // that yields a positive value fixes the list. mEntries must hold at least seven values; a
        // densityDpi of 480 gives a divisor of 3, turning 300 px into 100 dp.
        if (state.value.isEmpty() || (state.value.getOrNull(0) ?: 0f) <= 0f) {
            // Pixel positions of the first seven axis entries, converted to dp.
            state.value = buildList {
                repeat(7) {
                    val xValue = chart.xAxis.mEntries[it]
                    val yValue = chart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(chart.xAxis.mEntries[it], xValue)
                        .y.toFloat()
                    add(yValue / (context.resources.displayMetrics.densityDpi / 160f))
                }
            }
        }
    }
}
