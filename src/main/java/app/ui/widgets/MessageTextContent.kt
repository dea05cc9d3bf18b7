/*
 * Shows the snackbar's message text in the small body style, with the same colour rule as
 * ActionContent: muted when enabled is true and white otherwise.
 */
package app.ui.widgets

import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

@Composable
internal fun MessageContent(
    onMessageContent: SnackbarData,
    enabled: Boolean
) {
    Text(
        text = onMessageContent.message,
        color = if (enabled) {
            ThemeColors.mutedText
        } else {
            ThemeColors.white
        },
        style = AppTypography.smallTypography.body1
    )
}
