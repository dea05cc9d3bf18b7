package app.ui.widgets

import P.M2_2
import P.P2_2
import P.V2_2
import app.ui.style.ThemeColors
import app.ui.style.Dimens
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SnackbarHost(
    visible: Boolean,
    modifier: Modifier = Modifier,
    snackbarHostState: P2_2,
    onDismiss: () -> Unit = {}
) {
    // The same visible flag sets the container and content colours and is passed to both the
    // action and the message, so they always restyle together.
    M2_2.b(snackbarHostState, modifier) { data ->
        V2_2.a(
            modifier = f_2.f(Modifier, Dimens.mediumSmallGap),
            action = {
                ActionMessageContent(
                    data = data,
                    onDismiss = onDismiss,
                    visible = visible
                )
            },
            containerColor = if (visible) ThemeColors.white else ThemeColors.black,
            contentColor = if (visible) ThemeColors.background else ThemeColors.white,
        ) {
            MessageTextContent(
                data = data,
                visible = visible
            )
        }
    }
}
