package insets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Lays [content] out below the status bar. */
@Composable
fun InsetsContainer(content: @Composable () -> Unit) {
    Box(Modifier.statusBarsPadding()) { content() }
}
