/*
 * Holds heights in Dp; the minimum sheet height defaults to peekHeightDp.
 */
package profile

import androidx.compose.ui.unit.Dp
import app.compose.peekHeightDp

data class ScreenSizeConfig(
    val screenHeightInDp: Dp,
    val minSheetHeightInDp: Dp = peekHeightDp,
    val centerHeightInDp: Dp
)
