/*
 * Draws a tooltip card over a bar chart. At the touched x, a vertical line runs from just above
 * the content area down to its bottom, and the card is drawn above the line's top. refreshContent
 * fills the card with the entry's x-axis label in upper case and its value truncated to an
 * integer. draw draws neither line nor card for bars whose value is 0. When highlighted is true,
 * the card and text take light-surface colors and the line turns white.
 */
package app.chart.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import app.ui.style.ThemeColors
import com.gartedor.fitness.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class BarChartMarkerView(
        myContext: Context,
        private val barChart: BarChart,
        private val xAxisLabels: List<String>,
        private val highlighted: Boolean
) : MarkerView(myContext, R.layout.chart_marker_view) {

    private val titleView: TextView = requireViewById(R.id.card_title)
    private val valueView: TextView = requireViewById(R.id.card_value)

    init {
        val cardView = requireViewById<CardView>(R.id.card)
        if (highlighted) {
            cardView.setCardBackgroundColor(ThemeColors.surfaceLight.toArgb())
            titleView.setTextColor(ThemeColors.teal.toArgb())
            valueView.setTextColor(ThemeColors.black.toArgb())
        }
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Maps the marker position back to a highlight and its bar entry; if none is found, the
        // value stays null and the marker is still drawn.
        val highlightInfo = barChart.getHighlightByTouchPoint(posX, posY)
        val dataSet = highlightInfo?.let {
            (barChart.data as BarData).getEntryForHighlight(it) as? BarEntry
        }
        val value = dataSet?.y
        if (value != null && value == 0f) {
            // Prevent drawing markers for values of 0.
            return
        }

        var markerTop = 0f
        val parent = parent
        if (parent is BarLineChartBase<*>) {
            // The line starts 60 pixels above the content area, and the card is then drawn
            // relative to that point instead of the touched y.
            markerTop = parent.viewPortHandler.contentRect.top - 60
        }
        val markerBottom = barChart.viewPortHandler.contentRect.bottom
        val paintVertical = Paint().apply {
            color = (if (!highlighted) ThemeColors.black else ThemeColors.white).toArgb()
            alpha = 128
            strokeWidth = 6f
        }
        canvas.drawLine(posX, markerTop, posX, markerBottom, paintVertical)
        super.draw(canvas, posX, markerTop)
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // x is truncated to an index, so 2.7 reads label 2. An index past the last label returns
        // early, which leaves the previous text in place and skips super.
        if (entry.x.toInt() >= xAxisLabels.size) {
            return
        }
        val dateString = xAxisLabels[entry.x.toInt()].uppercase()
        titleView.text = dateString
        val valueString = "" + entry.y.toInt()
        valueView.text = valueString
        super.refreshContent(entry, highlight)
    }

    /**
     * Centers the card horizontally on the point and lifts its bottom 20 pixels above it, so the
     * card sits over the top of the line.
     */
    override fun getOffset() = MPPointF(-(width / 2).toFloat(), -height.toFloat()-20)
}
