/*
 * Builds a modifier from the incoming one around one Boolean state: the target is alpha while the
 * state is true and 1.0f otherwise, and that target goes with the lambda onFinished to z.f_2.b.
 * The float it returns is put in a layer block applied to the modifier, and
 * androidx.compose.foundation.e_2.b then wraps that result with a click lambda. The click lambda
 * and onFinished share the one flag, so onPress can run only after a click has first run
 * onRelease.
 */
package app.ui.dismiss

import D.m_2
import Ql.n_2
import X.E1_2
import X.l_2
import X.p1_2
import X.q0_2
import app.login.MultiActionCallback

import z.D_2

/**
 * Composed modifier body: animates the layer alpha to [alpha] while the pressed state is set
 * and makes the element clickable without an indication.
 */
internal class AlphaPressModifier(
    private val alpha: Float,
    private val onPress: () -> Unit,
    private val onRelease: () -> Unit
) : n_2<androidx.compose.ui.e_2, l_2, Int, androidx.compose.ui.e_2> {
    override fun invoke(p1: androidx.compose.ui.e_2, p2: l_2, p3: Int): androidx.compose.ui.e_2 {
        val modifier = p1
        val composer = p2
        // Every v call is later closed by a J in nesting order, and this outer one closes just
        // before the return, so any new group needs its own matching J.
        composer.v(1373494706)
        composer.v(818541201)
        var pressedValue = composer.w()
        val empty = l_2.a_2.a
        if (pressedValue == empty) {
            // Made only when the slot equals empty; both lambdas below capture this one object,
            // which is how the click and finish callbacks share the flag.
            pressedValue = p1_2.f(false, E1_2.a)
            composer.p(pressedValue)
        }
        val pressed = pressedValue as q0_2<Boolean>
        composer.J()
        val targetAlpha =
            if (pressed.value) this.alpha else 1.0f
        val transitionSpec = z.l_2.d(150, 0, D_2.a, 2)
        composer.v(818548449)
        val onPress = this.onPress
        val onPressChanged = composer.K(onPress)
        var finishedValue = composer.w()
        // Rebuilt when composer.K(onPress) is true or the slot is empty; otherwise the stored
        // lambda keeps the onPress it captured earlier.
        if (onPressChanged || finishedValue == empty) {
            // Once the fade of a click ends, calls onPress and sets pressed back to false, which
            // moves the target alpha back to 1; that animation's end calls nothing.
            finishedValue = { _: Float ->
                if (pressed.value) onPress()
                pressed.value = false
            }
            composer.p(finishedValue)
        }
        val onFinished = finishedValue as (Float) -> Unit
        composer.J()
        val animatedAlpha = z.f_2.b(
            targetAlpha,
            transitionSpec,
            "",
            onFinished,
            composer,
            3072,
            4
        )
        composer.v(818553136)
        val alphaChanged = composer.K(animatedAlpha)
        var layerValue = composer.w()
        // Same rule keyed on animatedAlpha: the block is remade when composer.K(animatedAlpha) is
        // true and reused otherwise.
        if (alphaChanged || layerValue == empty) {
            layerValue =
                MultiActionCallback(2, animatedAlpha)
            composer.p(layerValue)
        }
        val layerBlock = layerValue as (Any?) -> Unit
        composer.J()
        // The layer goes on the incoming modifier first, and the clickable wraps that result.
        val graphicsLayer = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
        composer.v(818557878)
        var sourceValue = composer.w()
        // Unlike the callbacks, the interaction source has no key and is made only when the slot
        // is empty.
        if (sourceValue == empty) {
            sourceValue = D.n_2()
            composer.p(sourceValue)
        }
        val interactionSource = sourceValue as m_2
        composer.J()
        composer.v(818559509)
        val onRelease = this.onRelease
        val onReleaseChanged = composer.K(onRelease)
        var clickValue = composer.w()
        // Clicking calls onRelease and sets pressed, which starts the fade to alpha.
        if (onReleaseChanged || clickValue == empty) {
            clickValue = {
                onRelease()
                pressed.value = true
            }
            composer.p(clickValue)
        }
        val onClick = clickValue as () -> Unit
        composer.J()
        val clickable = androidx.compose.foundation.e_2.b(
            graphicsLayer,
            interactionSource,
            null,
            false,
            null,
            onClick,
            28
        )
        composer.J()
        return clickable
    }
}
