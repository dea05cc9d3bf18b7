/*
 * Draws the white, indeterminate circular progress indicator at progressIndicatorSize, which
 * ProgressContent shows only in the IN_PROGRESS state.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.style.ThemeColors

internal object SlideAnimations {
    @Composable
    fun slideInContent() {
        CircularProgressIndicator(
            modifier = Modifier.size(progressIndicatorSize),
            color = ThemeColors.white
        )
    }
}
