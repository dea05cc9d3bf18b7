package app.ui.dismiss

import D.m_2
import G0.L0_2
import Ql.n_2
import X.l_2

import android.graphics.Color

import q0.U_2

/** Makes the element clickable without an indication. */
fun androidx.compose.ui.e_2.clickableNoRipple(onClick: () -> Unit): androidx.compose.ui.e_2 {
    // Composed per element, so each use gets its own remembered interaction source and click
    // lambda.
    return androidx.compose.ui.c_2.a(this, L0_2.a_6, object : n_2<androidx.compose.ui.e_2, l_2, Int, androidx.compose.ui.e_2> {
        override fun invoke(p1: androidx.compose.ui.e_2, p2: l_2, p3: Int): androidx.compose.ui.e_2 {
            val modifier = p1
            val composer = p2
            composer.v(-643025875)
            composer.v(-1074149203)
            var sourceValue = composer.w()
            val empty = l_2.a_2.a
            // Interaction source is created once and kept across recompositions.
            if (sourceValue == empty) {
                sourceValue = D.n_2()
                composer.p(sourceValue)
            }
            val interactionSource = sourceValue as m_2
            composer.J()
            composer.v(-1074147745)
            val clickAction = onClick
            val clickChanged = composer.K(clickAction)
            var clickValue = composer.w()
            // Rebuilt when onClick changes, so the latest callback runs.
            if (clickChanged || clickValue == empty) {
                clickValue = {
                    clickAction()
                }
                composer.p(clickValue)
            }
            val clickHandler = clickValue as () -> Unit
            composer.J()
            val clickable = androidx.compose.foundation.e_2.b(
                modifier,
                interactionSource,
                null,
                false,
                null,
                clickHandler,
                28
            )
            composer.J()
            return clickable
        }
    })
}

/**
 * Takes hex without a leading #. Color.parseColor throws IllegalArgumentException on an unknown
 * color.
 */
fun parseColorLong(hex: String): Long {
    return U_2.b(Color.parseColor("#$hex"))
}

fun parseColorInt(hex: String): Int {
    return Color.parseColor("#$hex")
}

/**
 * Each step computes hash * 33 + char code, starting from 5381. For example, "a" gives 5381 * 33 +
 * 97 = 177670.
 */
fun hashString(str: String): Int {
    var hash = 5381
    for (i in str.indices) {
        hash = (hash * 33 + str[i].code) % 2147483647
    }
    return hash
}
