/*
 * Draws two pieces inside a constraint layout scope: a glow strip bound to glowReference and a bar
 * bound to barReference. On each call the glow reads its length from lengthState and its x and y
 * offsets from the two offset states. It is rotated 45 degrees and painted with a two-stop
 * gradient of AppColors.glow. The constraint blocks for both pieces come from composer slots and
 * are stored the first time a slot holds the empty sentinel.
 */
package com.gartedor.gartedor66.onboarding.ui

import X.B1_2
import h1.p_2
import q0.I_2
import q0.S_2
import q0.u0_2
import theme.AppColors
import style.Dimens as AppDimensions

class ContentLambda(
    private val scope: p_2,
    private val onHelpersChanged: () -> Unit,
    private val glowReference: h1.i_2,
    private val lengthState: B1_2<Float>,
    private val offsetYState: B1_2<b1.h_2>,
    private val offsetXState: B1_2<b1.h_2>,
    private val darkMode: Boolean,
    private val density: b1.d_2,
    private val barReference: h1.i_2
) : (X.l_2, Int) -> Unit {
    override fun invoke(composer: X.l_2, changed: Int) {
        // The mask 0xb keeps bits 0, 1 and 3, and the xor is zero only when those bits equal
        // exactly 2. Only in that case, and with composer.i() true, is E() called instead of
        // drawing.
        if (((changed and 0xb) xor 2) == 0 && composer.i()) {
            composer.E()
        } else {
            // Called on the scope first on every build, before either constraint reference is
            // used.
            scope.d()
            composer.v(-924023807)
            val modifier = androidx.compose.ui.e_2.a_2.b
            composer.v(1771309877)
            var glowConstraints = composer.w()
            val empty = X.l_2.a_2.a
            if (glowConstraints === empty) {
                glowConstraints = GlowConstrainBlock
                composer.p(glowConstraints)
            }
            val glowBlock = glowConstraints as Function1<*, *>
            composer.J()
            val glowModifier = p_2.a(modifier, glowReference, glowBlock)
            val glowWidth = AppDimensions.glowWidth
            // Rotated glow strip, sized and offset from the animated states
            val rotated = n0.p_2.a(
                androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.g_2.n(glowModifier, glowWidth),
                    lengthState.value + Gartedor66ConfirmationFragment.heightOffset
                ),
                45.0f
            )
            // The a field of each b1.h_2 offset is passed to e_2.b, with x first and y second.
            val offsetY = offsetYState.value.a
            val offsetModifier = androidx.compose.foundation.layout.e_2.b(rotated, offsetXState.value.a, offsetY)
            val baseColor = AppColors.glow
            // Alpha is 0.3 in dark mode and 0.2 otherwise, fading to 0.0 at the second stop.
            val gradientColors = arrayOf(
                S_2(S_2.b(baseColor, if (darkMode) 0.3f else 0.2f)),
                S_2(S_2.b(baseColor, 0.0f))
            )
            E.k_2.a(
                androidx.compose.foundation.c_2.a(
                    offsetModifier,
                    I_2.a_2.a(El.t_2.j(gradientColors), density.a1(glowWidth), 8),
                    null,
                    6
                ),
                composer,
                0
            )
            // The bar colour is S_2.b in dark mode and S_2.e otherwise, the same pair
            // DisposeResetEffect restores.
            val barModifier = androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.g_2.d(modifier, 31f),
                if (darkMode) S_2.b else S_2.e,
                u0_2.a
            )
            composer.v(1771350639)
            var barConstraints = composer.w()
            if (barConstraints === empty) {
                barConstraints = BarConstrainBlock
                composer.p(barConstraints)
            }
            val barBlock = barConstraints as Function1<*, *>
            composer.J()
            E.k_2.a(p_2.a(barModifier, barReference, barBlock), composer, 0)
            // Closes the v(-924023807) group; each inner group was closed right after its
            // constraint block was read.
            composer.J()
        }
    }
}
