/*
 * Forwards the Ready state and the dark-mode flag to the fragment's ReadyContent, together with
 * the composer and 0. The exception is when the low two bits of changed equal 2 and composer.i()
 * is true; then only composer.E() is called.
 */
package com.gartedor.gartedor66.onboarding.ui

import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState

class ReadyContentLambda(
    private val ready: GS66ConfirmationState.Ready,
    private val fragment: Gartedor66ConfirmationFragment,
    private val darkMode: Boolean
) : (X.l_2, Int) -> Unit {
    override fun invoke(composer: X.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            fragment.ReadyContent(darkMode, ready, composer, 0)
        }
    }
}
