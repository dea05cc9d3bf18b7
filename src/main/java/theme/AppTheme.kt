package theme

import androidx.compose.runtime.Composable
import app.ui.style.ThemedContainer

/** The app's theme around a screen's content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    ThemedContainer(content = content)
}
