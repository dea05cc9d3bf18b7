/*
 * Shows a snackbar's action as a bold text button in the small body style, with a muted colour
 * when enabled and white otherwise.
 */
package app.ui.widgets

import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

@Composable
internal fun ActionContent(
    onMessageContent: SnackbarData,
    onAction: () -> Unit,
    enabled: Boolean
) {
    // A null actionLabel skips the whole button, so nothing is drawn and onAction can never fire.
    onMessageContent.actionLabel?.let { actionText ->
        val throttledAction = remember(onAction) { { onAction() } }
        TextButton(onClick = throttledAction) {
            Text(
                text = actionText,
                color = if (enabled) {
                    ThemeColors.mutedText
                } else {
                    ThemeColors.white
                },
                fontWeight = FontWeight.Bold,
                style = AppTypography.smallTypography.body1
            )
        }
    }
}
