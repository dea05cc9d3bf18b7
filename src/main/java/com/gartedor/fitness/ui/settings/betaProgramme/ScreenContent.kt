/*
 * Entry point the fragment invokes. It wraps the state-driven content in InsetsContainer and
 * passes the fragment and ComposeView down unchanged.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import insets.InsetsContainer

class ScreenContent(
    private val fragment: BetaProgrammeFragment,
    private val composeView: ComposeView,
) {
    @Composable
    operator fun invoke() {
        InsetsContainer {
            StateContent(fragment, composeView).invoke()
        }
    }
}
