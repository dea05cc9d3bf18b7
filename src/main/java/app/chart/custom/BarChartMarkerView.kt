package app.chart.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.cardview.widget.CardView
import q0.U_2
import app.ui.style.ThemeColors
import x7.a_2
import y7.h_2
import z7.j_2

class BarChartMarkerView(
        myContext: Context,
        private val barChart: a_2,
        private val xAxisLabels: List<String>,
        private val highlighted: Boolean
) : h_2(myContext) {

    private val titleView: TextView = findViewById(R.id.card_title)
    private val valueView: TextView = findViewById(R.id.card_value)

    init {
        val cardView = findViewById<CardView>(R.id.card)
        if (highlighted) {
            cardView.setCardBackgroundColor(U_2.h(ThemeColors.surfaceLight))
            titleView.setTextColor(U_2.h(ThemeColors.teal))
            valueView.setTextColor(U_2.h(ThemeColors.black))
        }
    }

    override fun a(canvas: Canvas, posX: Float, posY: Float) {
        val highlightInfo = barChart.f(posX, posY)
        val dataSet = highlightInfo?.let {
            (barChart.b as z7.d_2).e(it) as? z7.c_2
        }
        val value = dataSet?.a
        if (value != null && value == 0f) {
            // Prevent drawing markers for values of 0.
            return
        }

        var markerTop = 0f
        val parent = parent
        if (parent is x7.d_2) {
            // Starts the line 60 units above the parent's viewport top so it reaches the marker;
            // it stays at 0 for other parents.
            markerTop = parent.viewPortHandler.b.top - 60
        }
        val markerBottom = barChart.viewPortHandler.b.bottom
        val paintVertical = Paint().apply {
            color = U_2.h(if (!highlighted) ThemeColors.black else ThemeColors.white)
            alpha = 128
            strokeWidth = 6f
        }
        canvas.drawLine(posX, markerTop, posX, markerBottom, paintVertical)
        // The marker body is placed at markerTop, not at the touched posY, so it sits above the
        // line.
        super.a(canvas, posX, markerTop)
    }

    override fun b(entry: j_2, highlight: B7.c_2) {
        // Entries whose x index has no label are skipped, so the previous title and value stay
        // shown.
        if (entry.b().toInt() >= xAxisLabels.size) {
            return
        }
        val dateString = xAxisLabels[entry.b().toInt()].uppercase()
        titleView.text = dateString
        val valueString = "" + entry.a().toInt()
        valueView.text = valueString
        super.b(entry, highlight)
    }

    /**
     * Centres the marker on the point and lifts it by its height plus 20; e.g. width 200, height
     * 80 gives (-100, -100).
     */
    override fun getOffset() = H7.c_2(-(width / 2).toFloat(), -height.toFloat()-20)
}
