/*
 * An image view drawn inside a square, with optional circular layers: a filled background under
 * the image, and then an overlay, an outline, a progress arc, a ring and centred text over it.
 * Each layer is drawn only when its rect (and paint, where nullable) exists. XML attributes or
 * setters create these, and updateRects sizes them from the view bounds. onMeasure keeps the view
 * square, and onSizeChanged recomputes the rects.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import app.di.ResourceIds
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class CircleImageView : AppCompatImageView {
    /**
     * Background oval bounds, which updateRects insets by the larger of the progress and outline
     * half-strokes. It stays empty until the first size change.
     */
    private  val bounds = RectF()
    private var ringPaint: Paint? = null
    private val progressPaint = Paint()
    private val outlinePaint = Paint().apply { style = Paint.Style.STROKE }
    private var backgroundPaint: Paint? = null
    private var overlayPaint: Paint? = null
    var ringRect: RectF? = null
    var progressRect: RectF? = null
    var outlineRect: RectF? = null
    var overlayRect: RectF? = null
    private var scaleTypeOverridden = false
    /**
     * Degrees of the progress arc, clockwise from the top. 360 draws a full circle.
     */
    var sweepAngle = 360f
    var textPaint: Paint? = null
    private var text = ""

    val textSize: Float?
        get() = textPaint?.textSize

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: ContextThemeWrapper) : super(context) {
        readAttributes(null)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, ResourceIds.circleImageViewAttrs).apply {
            if (hasValue(6)) {
                progressPaint.apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    color = getColor(6, Color.BLACK)
                    style = Paint.Style.STROKE
                    // Progress and outline share the stroke width from index 2.
                    strokeWidth = getDimensionPixelSize(2, 2).toFloat()
                }
                progressRect = RectF()
            }
            if (hasValue(1)) {
                outlinePaint.apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    color = getColor(1, Color.BLACK)
                    style = Paint.Style.STROKE
                    strokeWidth = getDimensionPixelSize(2, 2).toFloat()
                }
                outlineRect = RectF()
            }
            // A ring is created only when both its colour (4) and its width (5) are present.
            if (hasValue(4) && hasValue(5)) {
                ringPaint = Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    color = getColor(4, 0)
                    style = Paint.Style.STROKE
                    strokeWidth = getDimensionPixelSize(5, 2).toFloat()
                }
                ringRect = RectF()
            }
            // The overlay takes its stroke width from index 5, the same index as the ring width.
            if (hasValue(3)) setOverlayStyle(
                getDimensionPixelSize(5, 2).toFloat(),
                getColor(3, Color.BLACK)
            )
            if (hasValue(0)) setBackgroundColour(
                getColor(
                    0,
                    resources.getColor(2131100669, context.theme)
                )
            )
            if (hasValue(7)) setTextColour(getColor(7, Color.BLACK))
            // This assignment goes through the setScaleType override, so it also marks the scale
            // type as overridden.
            if (!scaleTypeOverridden) scaleType = ScaleType.FIT_XY
            recycle()
        }
    }

    fun setOverlayStyle(strokeWidth: Float, color: Int) {
        overlayPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            this.color = color
            style = Paint.Style.FILL
            this.strokeWidth = strokeWidth
        }
        overlayRect = RectF()
    }

    fun setProgress(forward: Boolean, progress: Float) {
        // The progress is capped at 1. For example, a forward progress of 0.25 gives 90 degrees,
        // and a backward progress of 0.25 gives 270 degrees.
        sweepAngle = if (forward) 360 * Math.min(progress, 1f) else 360 - 360 * Math.min(progress, 1f)
        invalidate()
    }

    private fun updateRects() {
        val width = width
        val height = height
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        overlayRect?.set(bounds)
        // Progress and outline rects are inset by half their stroke, rounded up, so the stroke
        // stays inside the view. The ring is then inset by its full stroke inside the shared
        // bounds. For example, on a 100px view with progress stroke 5, outline 2 and ring 4, the
        // offsets are 3 and 1, bounds span 3..97 and the ring spans 7..93.
        val rOffset = ceil((progressPaint.strokeWidth / 2f).toDouble()).toFloat()
        val sOffset = ceil((outlinePaint.strokeWidth / 2f).toDouble()).toFloat()
        val rsOffset = max(rOffset, sOffset)
        progressRect?.let {
            it.set(bounds)
            it.inset(rOffset, rOffset)
        }
        outlineRect?.let {
            it.set(bounds)
            it.inset(sOffset, sOffset)
        }
        bounds.inset(rsOffset, rsOffset)
        ringRect?.let {
            it.set(bounds)
            ringPaint?.let { pt -> it.inset(pt.strokeWidth, pt.strokeWidth) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        backgroundPaint?.let {
            canvas.drawOval(bounds, it)
        }
        super.onDraw(canvas)
        overlayRect?.let {
            overlayPaint?.let { p -> canvas.drawOval(it, p) }
        }
        outlineRect?.let {
            canvas.drawOval(it, outlinePaint)
        }
        progressRect?.let {
            // The arc starts at -90 degrees, which is the top, and is drawn unfilled.
            canvas.drawArc(it, -90f, sweepAngle, false, progressPaint)
        }
        ringRect?.let {
            ringPaint?.let {p -> canvas.drawOval(it, p) }
        }
        textPaint?.let {
            // The baseline is placed so the glyph box is centred vertically, and the text is
            // shifted left by half its measured width. For example, ascent -30 and descent 10 give
            // fixt 40 and fixtext 10, so the baseline sits 10px below the centre.
            val fixt = it.descent() - it.ascent()
            val fixtext = fixt / 2 - it.descent()
            val fixc = -(it.measureText(text) / 2)
            canvas.drawText(text, width/2+fixc, height/2+fixtext, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        val pl = paddingLeft
        val pr = paddingRight
        val pt = paddingTop
        val pb = paddingBottom
        val usableWidth = w - pl - pr
        val usableHeight = h - pt - pb

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // The view takes the smaller usable side, or the larger one if either dimension is
        // unconstrained, and adds the padding back. For example, 200x120 with 10px padding on
        // every side gives usable 180x100, so the result is 120x120.
        val size = if (heightMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.UNSPECIFIED)
            max(usableHeight, usableWidth) else min(usableHeight, usableWidth)
        val measuredWidth = size + pl + pr
        val measuredHeight = size + pt + pb
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRects()
        overlayRect?.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setBackgroundColour(colour: Int?) {
        // A null colour removes the background layer entirely.
        if (colour == null) backgroundPaint = null
        else {
            if (backgroundPaint == null) {
                backgroundPaint = Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG
                    style = Paint.Style.FILL
                }
            }
            backgroundPaint?.color = colour
        }
        invalidate()
    }

    fun setBorderColour(colour: Int) {
        outlinePaint.color = colour
        if (outlineRect == null) outlineRect = RectF()
        updateRects()
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        // The width is applied to the progress, overlay and outline paints but not to the ring.
        progressPaint.strokeWidth = width.toFloat()
        overlayPaint?.strokeWidth = width.toFloat()
        outlinePaint.strokeWidth = width.toFloat()
        updateRects()
        invalidate()
    }

    fun setOutlineVisible(visible: Boolean) {
        // A fresh rect is sized by updateRects. Making the overlay visible draws nothing unless an
        // overlay paint was set.
        outlineRect = if (visible) RectF() else null
        updateRects()
        invalidate()
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayRect = if (visible) RectF() else null
        updateRects()
        invalidate()
    }

    override fun setScaleType(scaleType: ScaleType?) {
        super.setScaleType(scaleType)
        scaleTypeOverridden = true
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    fun setTextColour(colour: Int) {
        if (textPaint == null) {
            textPaint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
            }
        }
        textPaint?.color = colour
        invalidate()
    }

    fun setTextSize(size: Float) {
        // This has no effect until setTextColour has created textPaint, and text is drawn only
        // once that paint exists.
        textPaint?.textSize = size
        invalidate()
    }

    fun setTextStyle(style: Typeface) {
        textPaint?.typeface = style
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
