package app.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the pill buttons' parts: icon, icon gap and progress spinner.
 */
object Dimensions {
    val medium2 = 20.dp
    val extraSmall = Dimens.paddingExtraSmall
    val progressIndicatorSize = app.ui.widgets.progressIndicatorSize
}
