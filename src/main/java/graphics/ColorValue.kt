package graphics

import androidx.compose.ui.graphics.Color

/**
 * Colours of the system bars over the full-screen Compose pages, dark and light theme.
 */
object ColorValue {
    val darkSystemBars = Color.Black
    val lightSystemBars = Color.White
}
