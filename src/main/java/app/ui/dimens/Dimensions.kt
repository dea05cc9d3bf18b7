package app.ui.dimens

import androidx.compose.ui.unit.dp

/** Spacing of the progress tab's charts. */
object Dimensions {
    val chartStartPadding = 16.dp
    val chartEndPadding = 0.dp
}
