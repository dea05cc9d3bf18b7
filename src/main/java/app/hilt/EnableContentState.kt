/*
 * Acts as a function object that copies a content state with the beta switch on and the opt-in
 * alert hidden; every other field is kept.
 */
package app.hilt

import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeState

internal class EnableContentState : (BetaProgrammeState.Content) -> BetaProgrammeState.Content {
    val isProgressBetaSwitchOn = true

    override fun invoke(
        prev: BetaProgrammeState.Content
    ) = prev.copy(
        isProgressBetaSwitchOn = isProgressBetaSwitchOn,
        shouldShowProgressOptInAlert = false
    )
}
