/*
 * Fills the left part of the element, behind its content, with a diagonal gradient whose width
 * follows a progress fraction. Each draw builds a new paint with a shader that spans only the
 * filled width. It then draws one rectangle from the left edge to that width, over the full
 * height.
 */
package ui.restTimer

import android.graphics.Paint.Style
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode

fun Modifier.progressGradientFill(
    fraction: Float,
    gradientColors: List<Color>,
    alpha: Int,
): Modifier = composed {
    drawBehind {
        val drawScopeCanvas = drawContext.canvas
        val height = size.height
        // Width scales with fraction: a 200 px wide element at 0.4 fills 80 px, and at 0 the
        // rectangle has no width.
        val adjustedWidthValue = (size.width * fraction)
        val gradientPaint = Paint().apply {
            // The gradient runs from the bottom-left corner to the top-right corner of the filled
            // part, so the whole color list is fitted into that width.
            val gradientShader = LinearGradientShader(
                from = Offset(0f, height),
                to = Offset(adjustedWidthValue, 0f),
                colors = gradientColors,
                tileMode = TileMode.Clamp
            )
            val frameworkPaint = asFrameworkPaint()
            frameworkPaint.shader = gradientShader
            frameworkPaint.style = Style.FILL
            // The framework paint takes alpha as an integer from 0 to 255.
            frameworkPaint.alpha = alpha
        }
        drawScopeCanvas.drawRect(
            left = 0f,
            top = 0f,
            right = adjustedWidthValue,
            bottom = height,
            paint = gradientPaint
        )
    }
}
