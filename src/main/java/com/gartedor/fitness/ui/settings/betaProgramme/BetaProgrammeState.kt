/*
 * Screen state: Initial until the view model publishes a Content value carrying three flags.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

sealed class BetaProgrammeState {

    data class Content(
        val isProgressBetaSwitchOn: Boolean,
        val shouldShowProgressOptInAlert: Boolean,
        val isProgressBetaFeatureToggleEnabled: Boolean
    ) : BetaProgrammeState()

    object Initial : BetaProgrammeState()

}
