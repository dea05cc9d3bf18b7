/*
 * Draws a tooltip card for a line chart. At the selected x, a vertical line spans from 60 pixels
 * above the content area to its bottom, a filled dot of radius 12 marks the point itself, and the
 * card is drawn above the line's top. refreshContent shows the entry's date label, reformatted as
 * day plus English short month in upper case, and the value truncated to an integer with the
 * weight unit appended. When highlighted is true, the card takes light-surface colors, the line
 * turns white and the dot turns light.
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
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LineChartMarkerView(
        myContext: Context,
        private val lineChart: BarLineChartBase<*>,
        private val weightUnit: String,
        private val xAxisLabels: ArrayList<String>,
        private val highlighted: Boolean
) : MarkerView(myContext, R.layout.chart_marker_view) {

    private val dateView: TextView = requireViewById(R.id.card_title)
    private val valueView: TextView = requireViewById(R.id.card_value)

    init {
        val cardView = requireViewById<CardView>(R.id.card)
        if (highlighted) {
            cardView.setCardBackgroundColor(ThemeColors.surfaceLight.toArgb())
            dateView.setTextColor(ThemeColors.teal.toArgb())
            valueView.setTextColor(ThemeColors.black.toArgb())
        }
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        var markerTop = 0f
        val parent = parent
        if (parent is BarLineChartBase<*>) {
            markerTop = parent.viewPortHandler.contentRect.top - 60
        }
        val markerBottom = lineChart.viewPortHandler.contentRect.bottom
        val paintVertical = Paint().apply {
            color = (if (!highlighted) ThemeColors.black else ThemeColors.white).toArgb()
            strokeWidth = 6f
            alpha = 128
        }
        canvas.drawLine(posX, markerTop, posX, markerBottom, paintVertical)
        val paintHorizontal = Paint().apply {
            color = if (highlighted) ThemeColors.surfaceLight.toArgb() else ThemeColors.black.toArgb()
            style = Paint.Style.FILL
        }
        // The dot is drawn at the real point position, while the card below is anchored to the
        // line's top instead of posY.
        canvas.drawCircle(posX, posY, 12f, paintHorizontal)
        super.draw(canvas, posX, markerTop)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val index: Int = e.x.toInt()
        // x is truncated to an index into the labels, so each label there must be a date string in
        // the day format read from resources.
        val date: String = xAxisLabels[index]
        val sdf: DateFormat = SimpleDateFormat(context.getString(R.string.date_format_day), Locale.getDefault())
        val datesdf: DateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
        val d: Date? = sdf.parse(date)
        // A null parse result leaves the title empty; otherwise the date is reformatted with the
        // English month pattern and upper-cased with a root locale.
        val dateString: String = if (d == null) "" else datesdf.format(d).uppercase(Locale.ROOT)
        dateView.text = dateString
        // For example, y 72.9 with unit kg displays 72kg, because toInt truncates toward zero.
        val valueString = "" + e.y.toInt() + weightUnit
        valueView.text = valueString
        super.refreshContent(e, highlight)
    }

    /**
     * Centers the card horizontally on the point and places its bottom 20 pixels above it.
     */
    override fun getOffset() = MPPointF(-(width / 2).toFloat(), -height.toFloat()-20)
}
