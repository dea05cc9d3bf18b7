package defaults

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the workout settings sheet, handed to SettingsContent as its dimens.
 */
open class ScreenAction(
    val iconTopPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 24.dp,
    val sectionSpacing: Dp = 32.dp,
    val imageSpacing: Dp = 16.dp,
    val textSpacing: Dp = 8.dp,
)

/** The default spacing set. */
object Dimens : ScreenAction()
