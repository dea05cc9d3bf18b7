/*
 * Holds the progress screen's state, including its chart tabs and a tooltip flag, and maps UI
 * events to state changes, analytics calls and navigation effects. State sits in a
 * MutableStateFlow passed to initStateFlow, whose block copies the tooltip preference's enabled
 * flag into the state. handleUiEvent turns back and calendar taps into effects on an unlimited
 * channel. The two tooltip events either mark the tooltip as shown in preferences or re-read its
 * flag.
 */
package com.gartedor.progress.presentation

import analytics.ProgressAnalytics
import app.analytics2.CompositeTracker
import app.prefs.TooltipPreferences
import app.settings3.OptInStore
import beta.BetaProgrammeUseCase
import chart.ChartTab
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import mvi.MviViewModel
import mvi.initStateFlow
import progress.state.ProgressEffect
import progress.state.ProgressEvent
import progress.state.ProgressScreenState
import apptheme.LegacyAppThemeHelper
import tooltip.GsTooltipPreference
import tracking.ButtonSocialEvent
import tracking.ScreenRoute

class ProgressScreenViewModel(
    gsTooltipPreference: TooltipPreferences,
    progressAnalytics: CompositeTracker,
    betaProgrammeUseCase : OptInStore,
    private val legacyAppThemeHelper: LegacyAppThemeHelper
) : MviViewModel<ProgressScreenState, ProgressEvent, ProgressEffect>() {

    /**
     * Constructor arguments are narrowed to the interfaces this class uses, so only those members
     * are reachable.
     */
    private val gsTooltipPreference: GsTooltipPreference = gsTooltipPreference
    private val progressAnalytics: ProgressAnalytics = progressAnalytics
    private val betaProgrammeUseCase: BetaProgrammeUseCase = betaProgrammeUseCase

    /**
     * Starts with the Dashboard and Challenges tabs, in that order, and both boolean fields false.
     */
    val state = MutableStateFlow(
        value = ProgressScreenState(
            listOf(ChartTab.Dashboard, ChartTab.Challenges),
            false,
            false,
        )
    )

    val uiState: StateFlow<ProgressScreenState> = initStateFlow(state) {
        state.update {
            it.copy(showLegacyProgressTooltip = gsTooltipPreference.isEnabled)
        }
    }

    val eventChannel = Channel<ProgressEffect>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun handleUiEvent(event: ProgressEvent) {
        when (event) {
            ProgressEvent.OnBackButtonClicked -> {
                // On an unlimited channel trySend never fails for lack of room, so this
                // non-suspending handler can emit directly.
                eventChannel.trySend(ProgressEffect.ShowExplorePage)
            }

            ProgressEvent.OnCalendarTap -> {
                val screen = ScreenRoute.WorkoutSummary
                val eventType = ButtonSocialEvent.ButtonSocial
                // The tap is recorded before the history page effect is queued.
                progressAnalytics.track("progress", "calendar", "")
                eventChannel.trySend(ProgressEffect.ShowHistoryPage)
            }

            ProgressEvent.OnClickLegacyProgressTooltip -> {
                // Hides the tooltip in state right away, whatever isEnabled now returns. The next
                // OnClickBarLineTooltip reads the preference again.
                gsTooltipPreference.show()
                state.update {
                    it.copy(showLegacyProgressTooltip = false)
                }
            }

            ProgressEvent.OnClickBarLineTooltip -> {
                // Re-reads the preference instead of toggling, so the flag matches whatever the
                // preference holds at this moment.
                state.update {
                    it.copy(showLegacyProgressTooltip = gsTooltipPreference.isEnabled)
                }
            }
        }
    }
}
