package app.ui.widgets

import P.S3_2
import P.t_2
import app.ui.style.ThemeColors
import androidx.compose.runtime.Composable

@Composable
fun AlertDialog(
    title: String,
    body: String,
    confirmText: String? = null,
    dismissText: String? = null,
    isDark: Boolean,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null
) {
    // Dismiss requests always reach the dialog, but nothing happens when onDismissRequest is null.
    // Dark mode swaps the dialog colours between primary and white.
    t_2.a(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            confirmText?.let {
                // Each button is drawn only when its text is non-null. Its click handler may still
                // be null.
                TitleButton(
                    text = confirmText,
                    buttonColor = if (isDark) {
                        ThemeColors.white
                    } else {
                        ThemeColors.black
                    },
                    onClickButton = onConfirm
                )
            }
        },
        dismissButton = {
            dismissText?.let {
                TitleButton(
                    text = dismissText,
                    buttonColor = if (isDark) {
                        ThemeColors.white
                    } else {
                        ThemeColors.black
                    },
                    onClickButton = onDismiss
                )
            }
        },
        text = { S3_2.b(body) },
        title = { S3_2.b(title) },
        containerColor = if (isDark) {
            ThemeColors.primary
        } else {
            ThemeColors.white
        },
        contentColor = if (isDark) {
            ThemeColors.white
        } else {
            ThemeColors.primary
        }
    )
}
