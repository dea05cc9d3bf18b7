package celebration

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the celebration pages and of the image they share, in dp, and the root bounds of the
 * area the share action captures (written when that area is laid out).
 */
object CelebrationDimens {
    var captureBounds: Rect = Rect.Zero
    val bottomPadding: Dp = 32.dp
    val habitNameWidth: Dp = 80.dp
    val habitNameSpacing: Dp = 8.dp
    val habitImageWidth: Dp = 56.dp
    val habitCountTopPadding: Dp = 12.dp
    val shareHeaderHeight: Dp = 80.dp
    val shareHeaderWidth: Dp = 200.dp
    val shareHeaderTopPadding: Dp = 40.dp
    val shareTextMargin: Dp = 24.dp
    val shareFooterBottomMargin: Dp = 24.dp
}
