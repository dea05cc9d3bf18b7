package app.chart.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.cardview.widget.CardView
import q0.U_2
import app.ui.style.ThemeColors
import x7.d_2
import y7.h_2
import z7.j_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LineChartMarkerView(
        myContext: Context,
        private val lineChart: d_2,
        private val weightUnit: String,
        private val xAxisLabels: ArrayList<String>,
        private val highlighted: Boolean
) : h_2(myContext) {

    private val dateView: TextView = findViewById(R.id.card_title)
    private val valueView: TextView = findViewById(R.id.card_value)

    init {
        val cardView = findViewById<CardView>(R.id.card)
        if (highlighted) {
            cardView.setCardBackgroundColor(U_2.h(ThemeColors.surfaceLight))
            dateView.setTextColor(U_2.h(ThemeColors.teal))
            valueView.setTextColor(U_2.h(ThemeColors.black))
        }
    }

    override fun a(canvas: Canvas, posX: Float, posY: Float) {
        var markerTop = 0f
        val parent = parent
        if (parent is d_2) {
            // Starts the line 60 units above the parent's viewport top; it stays at 0 for other
            // parents.
            markerTop = parent.viewPortHandler.b.top - 60
        }
        val markerBottom = lineChart.viewPortHandler.b.bottom
        val paintVertical = Paint().apply {
            color = U_2.h(if (!highlighted) ThemeColors.black else ThemeColors.white)
            strokeWidth = 6f
            alpha = 128
        }
        canvas.drawLine(posX, markerTop, posX, markerBottom, paintVertical)
        val paintHorizontal = Paint().apply {
            color = if (highlighted) U_2.h(ThemeColors.surfaceLight) else U_2.h(ThemeColors.black)
            style = Paint.Style.FILL
        }
        // A dot of radius 12 marks the exact point at posY, while the card itself is drawn at
        // markerTop.
        canvas.drawCircle(posX, posY, 12f, paintHorizontal)
        super.a(canvas, posX, markerTop)
    }

    override fun b(e: j_2, highlight: B7.c_2) {
        val index: Int = e.b().toInt()
        // Every entry's x index must have a label in xAxisLabels.
        val date: String = xAxisLabels[index]
        val sdf: DateFormat = SimpleDateFormat(context.getString(R.string.date_format_day), Locale.getDefault())
        // Month names are always English whatever the device locale, e.g. "3 Mar", shown
        // uppercased as "3 MAR".
        val datesdf: DateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
        // Labels must match the localized day format; a label that does not parse makes parse
        // throw ParseException rather than return null.
        val d: Date? = sdf.parse(date)
        val dateString: String = if (d == null) "" else datesdf.format(d).uppercase(Locale.ROOT)
        dateView.text = dateString
        // The value is truncated toward zero and the unit is appended, e.g. 72.8 with "kg" shows
        // "72kg".
        val valueString = "" + e.a().toInt() + weightUnit
        valueView.text = valueString
        super.b(e, highlight)
    }

    override fun getOffset() = H7.c_2(-(width / 2).toFloat(), -height.toFloat()-20)
}
