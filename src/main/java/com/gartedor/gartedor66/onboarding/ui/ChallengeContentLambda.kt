/*
 * Gathers the arguments for the fragment's ChallengeCard and makes one call with them and the
 * composer. The arguments are two string lookups, one icon lookup, a colour chosen by the
 * dark-mode flag, a modifier and the Ready state's isChallengeActive flag.
 */
package com.gartedor.gartedor66.onboarding.ui

import G0.L0_2
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import confirmation.ModifierFactoryLambda
import theme.AppColors

class ChallengeContentLambda(
    private val ready: GS66ConfirmationState.Ready,
    private val fragment: Gartedor66ConfirmationFragment,
    private val darkMode: Boolean
) : (X.l_2, Int) -> Unit {
    override fun invoke(composer: X.l_2, changed: Int) {
        // Only the lowest two bits of changed are tested. When they equal 2 and composer.i()
        // returns true, composer.E() is called and nothing else runs.
        if ((changed and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            val title = K0.g_2.a(2132017758, composer)
            val subtitle = K0.g_2.a(2132017766, composer)
            val icon = K0.d_2.a(2131231084, composer)
            // Dark mode picks AppColors.darkModeColor and light mode picks lightModeColor.
            val color = if (darkMode) AppColors.darkModeColor else AppColors.lightModeColor
            val isChallengeActive = ready.isChallengeActive
            val modifier = androidx.compose.ui.c_2.a(androidx.compose.ui.e_2.a_2.b, L0_2.a_6, ModifierFactoryLambda)
            fragment.ChallengeCard(darkMode, title, subtitle, icon, color, modifier, isChallengeActive, composer, 0)
        }
    }
}
