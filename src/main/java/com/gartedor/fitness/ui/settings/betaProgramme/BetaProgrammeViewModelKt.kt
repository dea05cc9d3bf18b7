/*
 * Updates the beta programme content state by running the given block on the current content, or
 * on an all-false default otherwise.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

val defaultState = BetaProgrammeState.Content(false, false, false)

fun BetaProgrammeViewModel.updateState(
    state: BetaProgrammeState.Content.() -> BetaProgrammeState
) {
    if (currentViewState is BetaProgrammeState.Content) {
        setState((viewState.value as BetaProgrammeState.Content).run(state))
    } else {
        setState(defaultState.run(state))
    }
}
