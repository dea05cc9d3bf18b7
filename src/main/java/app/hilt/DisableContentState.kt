/*
 * Acts as a function object that copies a content state with the beta switch off and the opt-in
 * alert hidden; every other field is kept.
 */
package app.hilt

import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeState

internal class DisableContentState : (BetaProgrammeState.Content) -> BetaProgrammeState.Content {
    override fun invoke(
        prev: BetaProgrammeState.Content
    ) = prev.copy(
        isProgressBetaSwitchOn = false,
        shouldShowProgressOptInAlert = false
    )
}
