package app.ui.tooltip

import M.c1_2
import android.graphics.CornerPathEffect
import q0.S_2
import q0.z_2

class TooltipArrowDrawer(
    private val offset: Float,
    private val alignment: TooltipAlignment,
    private val highlighted: Boolean,
    private val arrowSize: Float,
) : (s0.f_2) -> Unit {
    override fun invoke(scope: s0.f_2) {
        // A zero or negative offset draws no arrow and builds no paths.
        if (offset <= 0f) return
        val isTop = alignment == TooltipAlignment.TopCenter

        val fillPath = z_2.a()
        val strokePath = z_2.a()
        val size = arrowSize

        // TopCenter puts the triangle's base on y = 0 with its apex size above; otherwise the base
        // sits at the y taken from scope and the apex points size below it.
        if (isTop) {
            c1_2.a(offset, 0f).also { o ->
                fillPath.a(p0.e_2.d(o), p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o) - size, p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o), p0.e_2.e(o) - size)
                fillPath.c(p0.e_2.d(o) + size, p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o), p0.e_2.e(o))
            }
        } else {
            c1_2.a(offset, p0.j_2.c(scope.e1().c())).also { o ->
                fillPath.a(p0.e_2.d(o), p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o) + size, p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o), p0.e_2.e(o) + size)
                fillPath.c(p0.e_2.d(o) - size, p0.e_2.e(o))
                fillPath.c(p0.e_2.d(o), p0.e_2.e(o))
            }
        }

        // The stroke triangle is 4 wider on each side and 1 shorter than the fill, e.g. offset 50,
        // size 10, top: fill base 40..60 apex -10, stroke base 36..64 apex -9.
        if (isTop) {
            c1_2.a(offset, 0f).also { o ->
                strokePath.a(p0.e_2.d(o), p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o) - size - 4f, p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o), p0.e_2.e(o) - size + 1f)
                strokePath.c(p0.e_2.d(o) + size + 4f, p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o), p0.e_2.e(o))
            }
        } else {
            c1_2.a(offset, p0.j_2.c(scope.e1().c())).also { o ->
                strokePath.a(p0.e_2.d(o), p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o) + size + 4f, p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o), p0.e_2.e(o) + size - 1f)
                strokePath.c(p0.e_2.d(o) - size - 4f, p0.e_2.e(o))
                strokePath.c(p0.e_2.d(o), p0.e_2.e(o))
            }
        }

        val fillColor = if (highlighted) S_2.e else S_2.b
        // The width 2 and corner radius 4 both go through scope.a1 before use.
        val strokeWidth = scope.a1(2f)
        val cornerPathEffect = q0.x_2(CornerPathEffect(scope.a1(4f)))
        s0.f_2.O(
            scope,
            fillPath,
            fillColor,
            s0.j_2(strokeWidth, 0f, 0, 0, cornerPathEffect, 14),
            null,
            52
        )

        val strokeColor = if (highlighted) S_2.e else S_2.b
        s0.f_2.O(scope, strokePath, strokeColor, null, null, 60)

        fillPath.close()
        strokePath.close()
    }
}
