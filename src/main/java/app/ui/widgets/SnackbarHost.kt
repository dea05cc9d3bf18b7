/*
 * Wraps Material's SnackbarHost so that each message is drawn as a padded Snackbar, with an action
 * from ActionContent and text from MessageContent. The visible flag sets the enabled state of both
 * parts and the colors.
 */
package app.ui.widgets

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import app.ui.style.ThemeColors
import app.ui.style.Dimens
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SnackbarHost(
    visible: Boolean,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit = {}
) {
    // Resolves to Material's SnackbarHost, since the first argument is a SnackbarHostState; the
    // lambda runs for the message the state is showing.
    SnackbarHost(snackbarHostState, modifier) { data ->
        Snackbar(
            modifier = Modifier.padding(Dimens.smallerGap.dp),
            action = {
                ActionContent(
                    onMessageContent = data,
                    onAction = onDismiss,
                    enabled = visible
                )
            },
            backgroundColor = if (visible) ThemeColors.white else ThemeColors.black,
            contentColor = if (visible) ThemeColors.background else ThemeColors.white,
        ) {
            MessageContent(
                onMessageContent = data,
                enabled = visible
            )
        }
    }
}
