/*
 * On dispose, sets the system UI colour to S_2.b in dark mode or S_2.e otherwise, passing
 * !darkMode as the flag. It then sets the view model's loadingState to Idle.
 */
package com.gartedor.gartedor66.onboarding.ui

import X.L_2
import loading.LoadingState
import q0.S_2

class DisposeResetEffect(
    private val systemUiController: N7.c_2,
    private val darkMode: Boolean,
    private val fragment: Gartedor66ConfirmationFragment
) : L_2 {
    override fun dispose() {
        val color = if (darkMode) S_2.b else S_2.e
        N7.c_2.a(systemUiController, color, !darkMode)
        fragment.viewModel.loadingState.value = LoadingState.Idle
    }
}
