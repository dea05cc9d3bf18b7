/*
 * Replaces the bar chart renderer's drawing so that bars are filled paths with rounded top corners
 * and square bottoms, sized by cornerRadius. drawDataSet draws optional full-height shadow
 * columns, then turns each entry into a pixel rectangle through the base renderer's bar buffer. It
 * fills each visible rectangle and applies the data set's gradient when there is one.
 * drawHighlighted draws a rounded rectangle over each highlighted bar and skips entries that are
 * missing or have a value of 0. Both methods reuse the base renderer's paints and buffers.
 */
package app.chart.custom

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.ceil

class RoundedBarRenderer(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler): BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Corner radius in pixels for bars and shadows; at the default 0, both are drawn with square
     * corners.
     */
    var cornerRadius = 0

    private val tempRect = RectF()

    override fun drawHighlighted(canvas: Canvas, highlights: Array<Highlight>) {
        val barData = mChart.barData ?: return
        for (highlight in highlights) {
            val set = barData.getDataSetByIndex(highlight.dataSetIndex) ?: continue
            val e = set.getEntryForXValue(highlight.x, highlight.y)
            // Missing entries and entries with a value of 0 get no highlight, which matches the
            // bar marker drawing nothing for 0.
            var inRange = if (e == null || e.y == 0f) {
                false
            } else {
                true
            }
            inRange = inRange && set.isHighlightEnabled
            inRange = inRange && isInBoundsX(e, set)

            if (inRange) {
                val trans = mChart.getTransformer(set.axisDependency)
                mHighlightPaint.setColor(set.highLightColor)
                mHighlightPaint.setAlpha(set.highLightAlpha)

                val isStack = highlight.stackIndex >= 0
                if (isStack) {
                    e!!
                }
                // The highlight rectangle spans from 0 to the entry's value and extends half the
                // bar width on either side of x. It is drawn with a fixed 10-pixel radius that
                // does not depend on cornerRadius.
                prepareBarHighlight(e!!.x, e.y, 0f, barData.barWidth / 2f, trans)
                setHighlightDrawPos(highlight, mBarRect)
                canvas.drawRoundRect(mBarRect, 10f, 10f, mHighlightPaint)
            }
        }
    }

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.apply {
            color = dataSet.barBorderColor
            strokeWidth = Utils.convertDpToPixel(0f)
        }
        mShadowPaint.apply {
            color = dataSet.barShadowColor
        }
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val halfBarWidth = mChart.barData.barWidth / 2f
            // ceil of 1 times the count equals the count, so every entry is visited; for example,
            // 7 entries give range 7.
            val range = Math.min(ceil((1f * dataSet.entryCount).toDouble()), dataSet.entryCount.toDouble()).toInt()
            for (entryIndex in 0 until range) {
                val x = (dataSet.getEntryForIndex(entryIndex) as BarEntry).x
                tempRect.left = x - halfBarWidth
                tempRect.right = x + halfBarWidth
                trans.rectValueToPixel(tempRect)
                // Skipping bars left of the viewport and stopping at the first bar past its right
                // edge relies on entries being ordered by x.
                if (!mViewPortHandler.isInBoundsLeft(tempRect.right)) {
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(tempRect.left)) {
                    break
                }
                tempRect.top = mViewPortHandler.contentRect.top
                tempRect.bottom = mViewPortHandler.contentRect.bottom
                val cornerRadius = cornerRadius.toFloat()
                canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, mShadowPaint)
            }
        }
        // feed fills buffer.buffer with four values per entry in chart coordinates, and
        // pointValuesToPixel then converts them to screen pixels in place.
        val buffer = mBarBuffers[index]
        buffer.setPhases(1f, 1f)
        mChart.getTransformer(dataSet.axisDependency)

        buffer.setInverted(false)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        // With exactly one color in the data set, every bar uses the fixed color below; otherwise
        // each bar takes the data set's color at its own index.
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = Color.parseColor("#20D36D")
        }
        // Draw.
        var j = 0
        // buffer.buffer holds four floats per bar (left, top, right, bottom), so j / 4 is the bar
        // index.
        while (j < buffer.buffer.size) {
            // Only bars whose right edge is past the viewport's left bound and whose left edge is
            // before its right bound are drawn.
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]) && mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                if (!isSingleColor) {
                    mRenderPaint.color = dataSet.getColor(j / 4)
                }
                val gradient = dataSet.gradientColor
                if (gradient != null) {
                    val left = buffer.buffer[j]
                    val bottom = buffer.buffer[j + 3]
                    val top = buffer.buffer[j + 1]
                    // The gradient runs vertically, from the start color at the bar's bottom to
                    // the end color at its top.
                    mRenderPaint.shader = LinearGradient(left, bottom, left, top, gradient.startColor, gradient.endColor, Shader.TileMode.MIRROR)
                }
                val rect = RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3])
                var xRadius = cornerRadius.toFloat()
                var yRadius = cornerRadius.toFloat()

                val top: Float = rect.top
                val left: Float = rect.left
                val right: Float = rect.right
                val bottom: Float = rect.bottom
                val path = Path()

                if (xRadius < 0) xRadius = 0f
                if (yRadius < 0) yRadius = 0f

                val width = right - left
                val height = bottom - top
                // Radii are clamped to half the bar's size. For example, a bar 20 pixels wide with
                // cornerRadius 15 gets xRadius 10 and widthMinusCorners 0, which gives a fully
                // rounded top.
                if (xRadius > width / 2) xRadius = width / 2
                if (yRadius > height / 2) yRadius = height / 2
                val widthMinusCorners = width - 2 * xRadius
                val heightMinusCorners = height - 2 * yRadius

                // The path starts on the right edge, curves through the top-right corner, runs
                // left and curves down the top-left corner. It then descends straight to a square
                // bottom-left, crosses the bottom and climbs back up the right edge.
                path.moveTo(right, top + yRadius)
                path.rQuadTo(0f, -yRadius, -xRadius, -yRadius)
                path.rLineTo(-widthMinusCorners, 0f)
                path.rQuadTo(-xRadius, 0f, -xRadius, yRadius)
                path.rLineTo(0f, heightMinusCorners)
                path.rLineTo(0f, yRadius)
                path.rLineTo(xRadius, 0f)
                path.rLineTo(widthMinusCorners, 0f)
                path.rLineTo(xRadius, 0f)
                path.rLineTo(0f, -yRadius)
                path.rLineTo(0f, -heightMinusCorners)
                path.close()

                canvas.drawPath(path, mRenderPaint)
            }
            j += 4
        }
    }
}
