package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours a scheme (LightColors, DarkColors) gives the composables.
 */
interface ColorScheme {
    val primary: Color
    val onBackground: Color
    val surface: Color
    val background: Color
    val border: Color
    val divider: Color
    val text: Color
    val onPrimary: Color
    val secondary: Color
    val highlight: Color
    val outline: Color
    val accent: Color
}
