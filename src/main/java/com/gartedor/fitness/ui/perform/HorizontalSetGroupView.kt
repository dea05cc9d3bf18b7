/*
 * Draws a bracket-shaped outline: a top line broken around a centred label, with vertical lines
 * down both sides. Assigning text rebuilds the StaticLayout and requests a redraw, and onDraw
 * reads that layout, so text must be set before the view first draws.
 */
package com.gartedor.fitness.ui.perform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.gartedor.fitness.R

class HorizontalSetGroupView : View {
    private val linePaint = Paint()
    private lateinit var textLayout: StaticLayout
    private val textPaint = TextPaint()
    private val spacing = resources.getDimensionPixelSize(R.dimen.new_gyms_offset)
    var text: String = ""
        set(value) {
            field = value
            updateTextLayout()
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        linePaint.setColor(resources.getColor(R.color.github_gray, null))
        linePaint.setStyle(Paint.Style.STROKE)
        linePaint.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.one_and_a_half_pixel).toFloat())
        textPaint.setAntiAlias(true)
        textPaint.setColor(-16777216)
        textPaint.setTextSize(resources.getDimension(R.dimen.text_micro))
    }

    private fun updateTextLayout() {
        val iMeasureText = textPaint.measureText(text).toInt()
        // The layout width is the measured text width, so the label lays out on one line at its
        // natural width.
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, iMeasureText).build()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is half the stroke width; insetting by it keeps the edge lines fully inside the
        // view bounds.
        val strokeWidth = linePaint.strokeWidth / 2
        // vertical position of the horizontal lines, centred on the text
        val height = (textLayout.height / 2).toFloat()
        // The side lines stop half the spacing plus half a stroke above the bottom edge.
        val height2 = getHeight() - strokeWidth - spacing / 2
        // This is the left x of the centred label; a 300px view with a 100px label gives 100, so
        // the top line breaks between 100 minus spacing and 200 plus spacing.
        val iWidth = ((getWidth() - textLayout.width) / 2).toFloat()
        canvas.drawLine(strokeWidth, height, iWidth - spacing, height, linePaint)
        canvas.drawLine(spacing + (textLayout.width + iWidth), height, getWidth() - strokeWidth, height, linePaint)
        canvas.drawLine(strokeWidth, height - strokeWidth, strokeWidth, height2, linePaint)
        canvas.drawLine(getWidth() - strokeWidth, height - strokeWidth, getWidth() - strokeWidth, height2, linePaint)
        val iSave = canvas.save()
        // Shifts the label to its centred x; restoreToCount undoes the shift even if drawing
        // throws.
        canvas.translate(iWidth, 0.0f)
        try {
            textLayout.draw(canvas)
        } finally {
            canvas.restoreToCount(iSave)
        }
    }
}
