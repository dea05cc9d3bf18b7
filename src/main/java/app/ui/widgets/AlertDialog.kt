/*
 * Shows a Material alert dialog with plain-text title and body, adding a confirm or dismiss button
 * only when that button's label is given. The isDark flag picks every color: white on primary when
 * dark, primary on white otherwise.
 */
package app.ui.widgets

import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.material.Text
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
    // Tapping outside or pressing back calls onDismissRequest if set; when it is null the request
    // is ignored and the dialog stays until the caller stops composing it.
    MaterialAlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            confirmText?.let {
                // Both buttons share one color rule, white when dark and black otherwise, so a
                // change to one should be copied to the other.
                TitleButton(
                    title = confirmText,
                    color = if (isDark) {
                        ThemeColors.white
                    } else {
                        ThemeColors.black
                    },
                    onClick = onConfirm
                )
            }
        },
        dismissButton = {
            dismissText?.let {
                TitleButton(
                    title = dismissText,
                    color = if (isDark) {
                        ThemeColors.white
                    } else {
                        ThemeColors.black
                    },
                    onClick = onDismiss
                )
            }
        },
        text = { Text(body) },
        title = { Text(title) },
        backgroundColor = if (isDark) {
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
