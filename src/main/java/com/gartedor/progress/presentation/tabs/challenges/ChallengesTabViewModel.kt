/*
 * Supplies the challenges tab with the active challenge and the list of previous ones, and turns
 * taps into navigation effects. The block given to initStateFlow calls both providers and writes
 * their results into the state in one update. handleTabEvent launches one coroutine per tap, which
 * sends an onboarding or progress effect through an unlimited channel read as a flow. The progress
 * effect carries a challenge id. A feature toggle combined with the calendar year decides the
 * isGs6625Active flag once, at construction.
 */
package com.gartedor.progress.presentation.tabs.challenges

import analyticshelper.LegacyAnalyticsHelper
import androidx.lifecycle.viewModelScope
import app.auth.UserIdentityProvider
import app.clock.Clock
import app.dailygoal.DailyGoalUseCase
import app.train.WorkoutAnalyticsTracker
import challenge.repository.ActiveChallengeProvider
import challenge.repository.ChallengeListProvider
import challenges.state.ChallengesEffect as ChallengeEffect
import challengetab.ChallengeEvent
import challengetab.ChallengeState
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import mvi.MviViewModel
import mvi.initStateFlow
import onboarding.challenge.ActiveChallengeAdapter
import onboarding.challenge.PreviousChallengesAdapter
import app.auth.UserIdentityProvider as LegacyAuthUserHelper

class ChallengesTabViewModel(
    private val clock: Clock,
    getActiveGS66Challenge: ActiveChallengeAdapter,
    getPreviousGS66Challenges: PreviousChallengesAdapter,
    private val dailyGoalUseCase: DailyGoalUseCase,
    legacyAuthUserHelper: UserIdentityProvider,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    private val locale: Locale,
    featureToggleRepository: FeatureToggleRepositoryImpl
) : MviViewModel<ChallengeState, ChallengeEvent, ChallengeEffect>() {

    lateinit var featureToggleRepository: FeatureToggleRepository
    /**
     * Each adapter is held under its provider interface and is called as a function in the state
     * block below.
     */
    private val getActiveGS66Challenge: ActiveChallengeProvider = getActiveGS66Challenge
    private val getPreviousGS66Challenges: ChallengeListProvider = getPreviousGS66Challenges
    private val legacyAuthUserHelper: LegacyAuthUserHelper = legacyAuthUserHelper
    private val legacyAnalyticsHelper: LegacyAnalyticsHelper = legacyAnalyticsHelper

    // Active only when the toggle is on and the current year is 2025 or later
    private val isGs6625Active =
        featureToggleRepository.isGS6625Enabled() && Calendar.getInstance()
            .get(Calendar.YEAR) >= 2025

    /**
     * Starts from ChallengeState defaults until the providers' results are copied in.
     */
    val state = MutableStateFlow(ChallengeState())


    val uiState: StateFlow<ChallengeState> = initStateFlow(state) {
        // The labelled this makes both calls go to the view model's providers rather than to
        // anything the block's receiver may offer. Both calls finish before the state changes.
        val activeChallenge = this@ChallengesTabViewModel.getActiveGS66Challenge()
        val previousChallenges = this@ChallengesTabViewModel.getPreviousGS66Challenges()
        // A single update sets both fields, so collectors never see the active challenge without
        // the previous ones.
        state.update {
            it.copy(activeChallenge = activeChallenge, previousChallenges = previousChallenges)
        }
    }

    val eventChannel = Channel<ChallengeEffect>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun handleTabEvent(event: ChallengeEvent) {
        when (event) {
            is ChallengeEvent.OnSeeChallengesTapped -> {
                // send is a suspending call, hence the launch. On this unlimited channel it does
                // not wait.
                viewModelScope.launch {
                    eventChannel.send(ChallengeEffect.OpenOnboarding)
                }
            }
            is ChallengeEvent.OnActiveChallengeTapped -> {
                viewModelScope.launch {
                    // Reads the active challenge when the coroutine runs. If it is null, nothing
                    // is sent and the tap has no effect.
                    state.value.activeChallenge?.let { eventChannel.send(ChallengeEffect.OpenProgress(it.id)) }
                }
            }
            is ChallengeEvent.OnPreviousChallengeTapped -> {
                // The id comes from the tapped item in the event, not from state, so it stays
                // correct even if previousChallenges has changed since the list was shown.
                val challenge = event.challenge
                viewModelScope.launch {
                    eventChannel.send(ChallengeEffect.OpenProgress(challenge.id))
                }
            }
        }
    }
}
