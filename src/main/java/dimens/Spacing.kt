/*
 * Fixed dp sizes for the settings screen's paddings, gaps, icons and toolbar height.
 */
package dimens

import androidx.compose.ui.unit.dp

/**
 * Spacing of the settings screen.
 */
object Spacing {
    val small = 4.dp
    val screenPadding = 16.dp
    val sectionSpacing = 16.dp
    val dividerSpacing = 8.dp
    val rowSpacing = 12.dp
    val iconSize = 24.dp
    val toolbarHeight = 56.dp
}
