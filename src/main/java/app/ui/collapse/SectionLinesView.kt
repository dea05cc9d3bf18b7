/*
 * Draws a vertical line along the left edge, with evenly spaced horizontal lines branching right
 * from it, one per section. computeSectionOffsets turns the view height and stroke width into the
 * y position of each horizontal line. It runs whenever the size or numberOfSections changes, and
 * onDraw only reads those cached offsets.
 */
package app.ui.collapse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

internal class SectionLinesView(context: Context) : View(context) {

    private var bounds: RectF = RectF()
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var numberOfSections = 0
        set(value) {
            field = value
            computeSectionOffsets()
        }

    private var sectionOffsets: ArrayList<Float> = ArrayList()

    private fun computeSectionOffsets() {
        sectionOffsets.clear()
        val stroke = paint.strokeWidth
        // Despite its name, width here is the usable height: the full height minus one stroke at
        // the top and one at the bottom.
        val width = bounds.height() - stroke * 2
        var offset = stroke

        // For example, with height 100, stroke 2 and 3 sections, width is 96, the interval is 48
        // and the offsets are 2, 50 and 98. The interval is rounded to a whole pixel.
        val sectionInterval = Math.rint((width / (numberOfSections - 1).toFloat()).toDouble()).toFloat()

        for (i in 0 until numberOfSections) {
            sectionOffsets.add(offset)
            offset += sectionInterval
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val offset = paint.strokeWidth / 2
        val offsetX = offset
        // The vertical line reaches half a stroke past the first and last offsets, so it covers
        // the full thickness of the outer horizontal lines.
        val startY = sectionOffsets.first() - paint.strokeWidth / 2
        val stopY = sectionOffsets.last() + paint.strokeWidth / 2

        canvas.drawLine(offsetX, startY, offsetX, stopY, paint)

        sectionOffsets.forEach { section ->
            canvas.drawLine(offsetX, section, canvas.width.toFloat(), section, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        computeSectionOffsets()
    }
}
