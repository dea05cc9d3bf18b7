/*
 * A VideoView that forces its measured size to a width-to-height ratio read from XML attributes,
 * and the ratio can be changed at runtime with updateRatio.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import app.di.ResourceIds

class AspectVideoView(context: Context, attrs: AttributeSet) : VideoView(context, attrs) {
    /**
     * Starts at 1.0, so setRatio in init requests a layout only when the XML ratio differs from
     * square.
     */
    private var ratio = 1.0

    var fillWidth = false
        private set

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.aspectVideoViewAttrs)
            .apply {
                // Width is read from index 1 and height from index 0, each defaulting to 1, so
                // missing attributes give a 1:1 ratio.
                val width = getInt(1, 1)
                val height = getInt(0, 1)
                fillWidth = getBoolean(2, false)
                setRatio(width.toDouble() / height)
                recycle()
            }
    }

    private fun setRatio(ratio: Double) {
        if (this.ratio != ratio) {
            this.ratio = ratio
            requestLayout()
        }
    }

    fun updateRatio(width: Int, height: Int) {
        // A zero height is ignored, which keeps the current ratio instead of dividing by zero.
        if (height != 0) setRatio(width.toDouble() / height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val measuredWidth = (height * ratio).toInt()
        val measuredHeight = (width / ratio).toInt()
        // The width is kept and the height derived when the height-based width is narrower than
        // the available width, or when fillWidth is set; otherwise the height is kept and the
        // width derived. For example, with 1080x600 and ratio 2, measuredWidth is 1200, which is
        // not below 1080, so the result is 1200x600.
        if (measuredWidth < width || fillWidth) height = measuredHeight
        else width = measuredWidth
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
