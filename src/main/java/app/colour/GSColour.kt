/*
 * Pairs a dark-mode and a light-mode Compose colour into one value.
 */
package app.colour

import androidx.compose.ui.graphics.Color

data class GSColour(
    val darkMode: Color,
    val lightMode: Color
)
