/*
 * Draws an anti-aliased oval outline in the base colour and, inside it, a filled oval whose colour
 * callers set through fillColour. onSizeChanged computes both rectangles from the view size before
 * onDraw draws them. Every write to fillColour asks the view to redraw.
 */
package com.gartedor.fitness.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.gartedor.fitness.R

class TopLiftBackgroundView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val bounds = RectF()
    private val fillBounds = RectF()

    val baseColour = resources.getColor(R.color.background, null)
    private val successColour = resources.getColor(R.color.success_green, null)

    /**
     * Reading gives the fill paint's current colour. Writing it recolours the fill and invalidates
     * the view, so the new colour shows on the next draw.
     */
    @get:ColorInt
    var fillColour: Int
        get() = fillPaint.color
        set(@ColorInt value) {
            fillPaint.color = value
            invalidate()
        }

    private val inset: Int

    init {
        strokePaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = baseColour
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.stroke_width)
        }

        fillPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = baseColour
            style = Paint.Style.FILL
        }

        inset = resources.getDimensionPixelOffset(R.dimen.inset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawOval(bounds, strokePaint)
        canvas.drawOval(fillBounds, fillPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Half the stroke width comes off each side because a stroke is centred on its path, and
        // without this the outline would be clipped at the view's edges. For example, a 100×80
        // view with a 4px stroke gives (2, 2, 98, 78).
        bounds.inset(strokePaint.strokeWidth / 2, strokePaint.strokeWidth / 2)

        fillBounds.set(bounds)
        // The fill sits a further inset pixels inside the outline. With an inset of 6, the example
        // above gives (8, 8, 92, 72).
        fillBounds.inset(inset.toFloat(), inset.toFloat())
    }

}
