package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.style.ThemedContainer

/** The app's theme around a screen's content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    ThemedContainer(content = content)
}

/** The Material 3 text styles in effect where they are read: AppTheme.typography.bodyLarge, … */
object AppTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}
