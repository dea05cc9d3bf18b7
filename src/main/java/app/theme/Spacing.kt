package app.theme

import androidx.compose.ui.unit.dp

/**
 * Gaps of the loyalty benefits layout: insets, section and row gaps.
 */
object Spacing {
    val small = 4.dp
    val medium = 16.dp
    val large = 24.dp
    val sectionGap = 16.dp
    val tierGap = 12.dp
    val benefitGap = 8.dp
    val iconGap = 8.dp
}
