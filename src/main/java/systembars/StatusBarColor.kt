package systembars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Black status bar with light icons in dark mode, white with dark icons otherwise.
 */
@Composable
fun setStatusBarColor(isDarkMode: Boolean) {
    rememberSystemUiController().setStatusBarColor(
        if (isDarkMode) Color.Black else Color.White,
        darkIcons = !isDarkMode,
    )
}
