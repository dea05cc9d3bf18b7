package app.chart.custom

import G7.b_2
import H7.f_2
import H7.g_2
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.ceil

class RoundedBarRenderer(chart: C7.a_2, animator: v7.a_2, viewPortHandler: g_2): b_2(chart, animator, viewPortHandler) {

    var cornerRadius = 0

    private val tempRect = RectF()

    override fun c(canvas: Canvas, highlights: Array<B7.c_2>) {
        val barData = g.getBarData() ?: return
        for (highlight in highlights) {
            val set = barData.b(highlight.f) ?: continue
            val e = set.D(highlight.a, highlight.b)
            // Zero-valued entries get no highlight, just as BarChartMarkerView draws no marker for
            // them.
            var inRange = if (e == null || e.a == 0f) {
                false
            } else {
                true
            }
            inRange = inRange && set.Z()
            inRange = inRange && g(e, set)

            if (inRange) {
                val trans = g.c(set.v())
                d.setColor(set.U())
                d.setAlpha(set.Q() * 255)

                val isStack = highlight.g >= 0
                if (isStack) {
                    e!!
                }
                k(e!!.c, e.a!!, 0f, barData.j / 2f, trans)
                l(highlight, h)
                // The highlight uses a fixed radius of 10, not cornerRadius.
                canvas.drawRoundRect(h, 10f, 10f, d)
            }
        }
    }

    override fun i(canvas: Canvas, dataSet: D7.a_2, index: Int) {
        val trans = g.c(dataSet.v())
        k.apply {
            color = dataSet.d()
            strokeWidth = f_2.c(0f)
        }
        j.apply {
            color = dataSet.O()
        }
        if (g.d()) {
            j.color = dataSet.O()
            val halfBarWidth = g.getBarData().j / 2f
            // ceil(1 * count) equals count, so every entry gets a background bar.
            val range = Math.min(ceil((1f * dataSet.W()).toDouble()), dataSet.W().toDouble()).toInt()
            for (entryIndex in 0 until range) {
                val x = (dataSet.l(entryIndex) as z7.c_2).c
                tempRect.left = x - halfBarWidth
                tempRect.right = x + halfBarWidth
                trans.i(tempRect)
                // Bars left of the viewport are skipped, and the loop stops at the first bar past
                // the right edge, so entries are expected in ascending x.
                if (!a.d(tempRect.right)) {
                    continue
                }
                if (!a.e(tempRect.left)) {
                    break
                }
                tempRect.top = a.b.top
                tempRect.bottom = a.b.bottom
                val cornerRadius = cornerRadius.toFloat()
                canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, j)
            }
        }
        val buffer = i[index]
        buffer.c = 1f
        buffer.d = 1f
        g.a(dataSet.v())

        buffer.e = false
        buffer.f = g.getBarData().j
        buffer.a(dataSet)

        trans.f(buffer.b)

        // A single-colour set is always drawn in #20D36D, not in the set's own colour.
        val isSingleColor = dataSet.p().size == 1
        if (isSingleColor) {
            c.color = Color.parseColor("#20D36D")
        }
        // Draw.
        var j = 0
        // buffer.b holds four floats per bar (left, top, right, bottom), so j / 4 is the bar
        // index.
        while (j < buffer.b.size) {
            if (a.d(buffer.b[j + 2]) && a.e(buffer.b[j])) {
                if (!isSingleColor) {
                    c.color = dataSet.M(j / 4)
                }
                val gradient = dataSet.G()
                if (gradient != null) {
                    val left = buffer.b[j]
                    val bottom = buffer.b[j + 3]
                    val top = buffer.b[j + 1]
                    // The gradient runs from the bar's bottom to its top.
                    c.shader = LinearGradient(left, bottom, left, top, gradient.a, gradient.b, Shader.TileMode.MIRROR)
                }
                val rect = RectF(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3])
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
                // Radii are capped at half the side so corners never overlap; e.g. a 12-wide bar
                // with cornerRadius 10 gets xRadius 6 and no straight top edge.
                if (xRadius > width / 2) xRadius = width / 2
                if (yRadius > height / 2) yRadius = height / 2
                val widthMinusCorners = width - 2 * xRadius
                val heightMinusCorners = height - 2 * yRadius

                // Only the two top corners are rounded; the base is traced with straight segments,
                // so its corners stay square.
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

                canvas.drawPath(path, c)
            }
            j += 4
        }
    }
}
