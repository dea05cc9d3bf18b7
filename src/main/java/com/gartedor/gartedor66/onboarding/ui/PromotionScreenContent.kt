/*
 * Composable content for the promotion fragment. Inside InsetsLocalKey it reads whether the dark
 * theme is on and sets the system bar colors from that. It then hands the theme flag, the current
 * context and a MultiCaseFunction bound to the compose view to the fragment's PromotionContent.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.share.MultiCaseFunction
import display.ScreenLayoutHelper
import graphics.ColorValue
import systemui.ColorSchemeHelper
import systemui.ConfirmationStateHolder
import theme.InsetsLocalKey

class PromotionScreenContent(promotionFragment: PromotionFragment, composeView: ComposeView) {
    val composeView = composeView
    val fragment = promotionFragment
    @Composable
    operator fun invoke() {
        InsetsLocalKey {
            val darkTheme = ScreenLayoutHelper.isDarkTheme()
            // The third argument is the negation of darkTheme, so it is true in the light theme
            // and false in the dark one.
            ConfirmationStateHolder.setBarColors(ColorSchemeHelper.rememberController(), ColorValue.barColor, !darkTheme)
            val context = LocalContext.current
            // remember keyed on composeView keeps one MultiCaseFunction across recompositions and
            // builds a new one only when a different view is passed.
            val function = remember(composeView) { MultiCaseFunction(2, composeView) }
            this.fragment.PromotionContent(darkTheme, context, function)
        }
    }
}
