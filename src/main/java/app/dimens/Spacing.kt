package app.dimens

import androidx.compose.ui.unit.dp

/**
 * Spacing of the profile header.
 */
object Spacing {
    val userNameTopPadding = 24.dp
    val countTopPadding = 8.dp
}
