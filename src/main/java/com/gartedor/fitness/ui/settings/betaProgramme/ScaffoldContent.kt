/*
 * Renders the beta screen's top app bar with an empty title and the close button as its navigation
 * icon. It uses the theme's background colour so the bar blends with the page.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.style.ThemeColors

class ScaffoldContent(
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke() {
        TopAppBar(
            title = {},
            navigationIcon = {
                CloseButtonContent(composeView).invoke()
            },
            backgroundColor = ThemeColors.background,
            contentColor = ThemeColors.onBackground
        )
    }

}
