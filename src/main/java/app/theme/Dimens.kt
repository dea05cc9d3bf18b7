/*
 * Spacing scale in dp plus role names that alias its steps, so editing a step moves every alias.
 */
package app.theme

import androidx.compose.ui.unit.dp

object Dimens {
    val gridUnit = 16F

    val paddingExtraSmall = 4.dp
    val paddingSmall = 8.dp
    val paddingMedium = 12.dp
    val paddingNormal = 16.dp
    val paddingLarge = 24.dp

    val Small = paddingSmall
    /**
     * Medium aliases paddingNormal, which is 16 dp, not paddingMedium, which is 12 dp.
     */
    val Medium = paddingNormal
    val Large = paddingLarge
    val textHorizontalPadding = paddingNormal
    val topBarHorizontalPadding = paddingNormal
    val topBarVerticalPadding = paddingMedium
}

/** Horizontal padding of a screen's content from its edges. */
val screenHorizontalPadding = Dimens.paddingNormal
