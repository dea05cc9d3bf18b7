/*
 * Sets up a constraint-based layout host. It obtains a B_2 measurer, a p_2 scope and a state value
 * from composer slots, creating each one only when its slot holds the empty sentinel. It passes
 * them to n_2.b, which returns a measure policy and a callback. D0.v_2.a then renders
 * ConstraintContentLambda with that policy and a modifier that carries MeasurerSemanticsLambda.
 * Every v() call is matched by a J() call, so any added step must keep that nesting balanced.
 */
package com.gartedor.gartedor66.onboarding.ui

import X.E1_2
import X.p1_2
import X.q0_2
import androidx.compose.foundation.layout.FillElement
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import confirmation.ConstraintContentLambda
import confirmation.MeasurerSemanticsLambda
import h1.B_2
import h1.n_2
import h1.p_2

class ContentHostLambda(
    private val ready: GS66ConfirmationState.Ready,
    private val fragment: Gartedor66ConfirmationFragment,
    private val darkMode: Boolean
) : (X.l_2, Int) -> Unit {
    override fun invoke(composer: X.l_2, changed: Int) {
        // Only the lowest two bits of changed are tested. When they equal 2 and composer.i()
        // returns true, only composer.E() runs.
        if ((changed and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.g_2.c
            composer.v(-270267587)
            // Remembers the measurer, the layout scope and the remeasure flag
            composer.v(-3687241)
            var rememberedMeasurer = composer.w()
            val empty = X.l_2.a_2.a
            // This is an identity comparison with the sentinel X.l_2.a_2.a. Only then is a new B_2
            // built and handed to p(). Otherwise the object returned by w() is cast and used, and
            // the same pattern repeats for the scope and the flag.
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = B_2()
                composer.p(rememberedMeasurer)
            }
            composer.J()
            val measurer = rememberedMeasurer as B_2
            composer.v(-3687241)
            var rememberedScope = composer.w()
            if (rememberedScope === empty) {
                rememberedScope = p_2()
                composer.p(rememberedScope)
            }
            composer.J()
            val scope = rememberedScope as p_2
            composer.v(-3687241)
            var remeasureRequester = composer.w()
            if (remeasureRequester === empty) {
                // The value starts as false and is created with the E1_2.a argument. n_2.b
                // receives it typed as q0_2.
                remeasureRequester = p1_2.f(false, E1_2.a)
                composer.p(remeasureRequester)
            }
            composer.J()
            // n_2.b returns a pair. Its first value is cast to the measure policy, and its second
            // to the callback that ConstraintContentLambda receives.
            val pair = n_2.b(scope, remeasureRequester as q0_2, measurer, composer)
            val measurePolicy = pair.first as D0.I_2
            val onHelpersChanged = pair.second as () -> Unit
            val modifier = L0.o_2.a(fillMaxSize, false, MeasurerSemanticsLambda(measurer))
            D0.v_2.a(
                modifier,
                f0.b_2.b(composer, -819894182, ConstraintContentLambda(scope, onHelpersChanged, darkMode, ready, fragment)),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the v(-270267587) group that was opened before the three slot lookups.
            composer.J()
        }
    }
}
