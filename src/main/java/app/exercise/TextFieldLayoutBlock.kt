/*
 * Computes offsets for the two items and passes each one with scope to c0_2.a_2.d. While
 * textFieldState's text is empty, the hint item is moved left by an estimate of the hint's width.
 */
package app.exercise

import D0.c0_2
import E2.m_2
import T0.I_2
import X.q0_2
import android.graphics.Paint
import b1.b_2
import b1.d_2
import kotlin.text.s_2
import tracking2.InputField

class TextFieldLayoutBlock(
    val items: List<c0_2>,
    val width: Int,
    val textSize: Long,
    val text: InputField,
    val density: d_2,
    val textFieldState: q0_2<I_2>
) : (c0_2.a_2) -> Unit {
    override fun invoke(scope: c0_2.a_2) {
        val textItem = items[0]
        val hintTextItem = items[1]
        // Integer division: width 100 and textItem.b 40 give 50 - 20 = 30, and the hint item uses
        // the same value.
        val hintOffsetY = width / 2 - textItem.b / 2
        var hintOffsetX = b_2.k(textSize) / 2 - textItem.a / 2

        val hintOffsetCorrection: Float

        // While the field is empty, the hint is shifted left by half of its estimated width
        // (each character counted as half a line height, a ':' as half of that).
        if (textFieldState.value.a.a.length == 0) {
            c0_2.a_2.d(scope, textItem, hintOffsetX, hintOffsetY)

            val hintText = s_2.c0(text.hintText).toString()
            val fixedInset = m_2.d(14)
            val zeroPaint = Paint()
            val metrics = Paint.FontMetrics()
            zeroPaint.textSize = density.t0(fixedInset)
            zeroPaint.getFontMetrics(metrics)
            // ascent is negative in Paint.FontMetrics, so descent - ascent is a positive height.
            val halfLineHeight = (metrics.leading + metrics.descent - metrics.ascent) / 2

            var clusters = 0
            for (char in hintText) {
                if (char == ':') {
                    clusters++
                }
            }
            // With a half height of 10, the hint "Age:" gives 1 * 10 / 2 + 3 * 10 = 35.
            hintOffsetCorrection =
                clusters * halfLineHeight / 2 + (hintText.length - clusters) * halfLineHeight
        } else {
            hintOffsetCorrection = 0f
        }

        // 35 / 2 = 17.5 truncates to 17, so the hint is passed 17 left of hintOffsetX.
        c0_2.a_2.d(scope, hintTextItem, hintOffsetX - (hintOffsetCorrection / 2).toInt(), hintOffsetY)
    }
}
