package designsystem

import androidx.compose.ui.unit.dp

/** Spacing of the app-version footer at the end of the settings screen. */
object FooterDimens {
    val logoPadding = 32.dp
    val textPadding = 8.dp
}
