/*
 * Draws a tooltip's triangular pointer into a DrawScope at horizontal position offset. It points
 * up above the top edge for TopCenter alignment, and down below the bottom edge for any other
 * alignment. Two outlines are built from the same apex point. The second is slightly wider and
 * shorter than the first. Both are drawn in white when highlighted and in black otherwise.
 */
package app.ui.tooltip

import androidx.compose.ui.geometry.Offset as c1_2
import androidx.compose.ui.graphics.Color as S_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class TooltipArrowDrawer(
    private val offset: Float,
    private val alignment: TooltipAlignment,
    private val highlighted: Boolean,
    private val arrowSize: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // An offset of zero or less draws nothing. TooltipPositionCallback stores 0f in that slot
        // when it gets no coordinates.
        if (offset <= 0f) return
        val isTop = alignment == TooltipAlignment.TopCenter

        val fillPath = Path()
        val strokePath = Path()
        val size = arrowSize

        // For TopCenter the tip sits size pixels above y = 0; otherwise it sits size pixels below
        // scope.size.height. With offset 100 and size 10, the top triangle runs (100,0), (90,0),
        // (100,-10), (110,0).
        if (isTop) {
            c1_2(offset, 0f).also { o ->
                fillPath.moveTo(o.x, o.y)
                fillPath.lineTo(o.x - size, o.y)
                fillPath.lineTo(o.x, o.y - size)
                fillPath.lineTo(o.x + size, o.y)
                fillPath.lineTo(o.x, o.y)
            }
        } else {
            c1_2(offset, scope.size.height).also { o ->
                fillPath.moveTo(o.x, o.y)
                fillPath.lineTo(o.x + size, o.y)
                fillPath.lineTo(o.x, o.y + size)
                fillPath.lineTo(o.x - size, o.y)
                fillPath.lineTo(o.x, o.y)
            }
        }

        // This outline reaches 4 px further on each side and stops 1 px short of the tip. With
        // offset 100 and size 10, its top base spans 86 to 114 and its apex is at y = -9.
        if (isTop) {
            c1_2(offset, 0f).also { o ->
                strokePath.moveTo(o.x, o.y)
                strokePath.lineTo(o.x - size - 4f, o.y)
                strokePath.lineTo(o.x, o.y - size + 1f)
                strokePath.lineTo(o.x + size + 4f, o.y)
                strokePath.lineTo(o.x, o.y)
            }
        } else {
            c1_2(offset, scope.size.height).also { o ->
                strokePath.moveTo(o.x, o.y)
                strokePath.lineTo(o.x + size + 4f, o.y)
                strokePath.lineTo(o.x, o.y + size - 1f)
                strokePath.lineTo(o.x - size - 4f, o.y)
                strokePath.lineTo(o.x, o.y)
            }
        }

        val fillColor = if (highlighted) S_2.White else S_2.Black
        // Both values are given in dp and converted with the scope's density, so line width and
        // corner rounding scale with the screen.
        val strokeWidth = with(scope) { 2f.dp.toPx() }
        val cornerPathEffect = PathEffect.cornerPathEffect(with(scope) { 4f.dp.toPx() })
        scope.drawPath(
            fillPath,
            fillColor,
            style = Stroke(strokeWidth, pathEffect = cornerPathEffect),
        )

        val strokeColor = if (highlighted) S_2.White else S_2.Black
        // No style is passed here, so drawPath uses its default fill style for this outline.
        scope.drawPath(strokePath, strokeColor)

        fillPath.close()
        strokePath.close()
    }
}
