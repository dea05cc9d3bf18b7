/*
 * Wraps the settings fragment's screen in the app theme and keeps the system bars and window
 * background in step with dark mode. The dark-mode flow is collected starting from the helper's
 * current value, and the fragment then renders with that same value.
 */
package com.gartedor.fitness.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import com.gartedor.fitness.R
import kotlinx.coroutines.delay
import q0.S_2
import systemui.ColorSchemeHelper
import theme.AppTheme

internal class SettingsScreenContent(private val fragment: SettingsFragmentNew) {

    @Composable
    fun Content() {
        AppTheme {
            val darkModeState = fragment.legacyAppThemeHelper.darkModeFlow()
                .collectAsState(fragment.legacyAppThemeHelper.isDarkMode())
            val systemUiController = ColorSchemeHelper.rememberController()
            // Keyed on the dark-mode value, so each change cancels any pending run and starts
            // over; if the mode flips twice within 100 ms, only the last value reaches the bars.
            LaunchedEffect(darkModeState.value) {
                delay(100)
                val color = if (darkModeState.value) S_2.b else S_2.e
                systemUiController.setBarsColor(color, !darkModeState.value)
            }

            // Runs on every recomposition, not inside the effect, so the background changes at
            // once while the bars change after the delay.
            fragment.requireActivity().window.decorView.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    if (darkModeState.value) R.color.flux_background else R.color.flux_foreground
                )
            )
            fragment.renderSettingsContent(darkModeState.value)
        }
    }
}
