/*
 * Loads the challenge named by the saved "challengeId", marks it complete, then turns its daily
 * goals into a list of color strings exposed through state. The init coroutine runs these steps in
 * order on viewModelScope: fetch, complete, then collect colors. State starts as IdleColor and
 * becomes ReadyColor only after collection finishes.
 */
package com.gartedor.gartedor66.celebration.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import onboarding.challenge.ChallengeByIdAdapter
import onboarding.challenge.CompleteChallengeAdapter
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import app.dailygoal.DailyGoalUseCase
import app.onboarding.habitcolor.ColorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import challenge.repository.ChallengeFetcher
import challenge.repository.ChallengeUpdater
import app.celebration.tasks.HabitColorCollector
import app.train.WorkoutAnalyticsTracker

class CelebrationLandingViewModel(
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    getGS66ChallengeById: ChallengeByIdAdapter,
    completeChallenge: CompleteChallengeAdapter,
    dailyGoalUseCase: DailyGoalUseCase,
) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    protected val getChallengeById: ChallengeFetcher = getGS66ChallengeById
    protected val completeChallengeUseCase: ChallengeUpdater = completeChallenge
    protected val dailyGoalUseCase: DailyGoalUseCase = dailyGoalUseCase

    /**
     * A missing key falls back to the empty string, which is passed to fetch unchanged.
     */
    protected val challengeId: String = savedStateHandle["challengeId"] ?: ""

    private val mutableState = MutableStateFlow<ColorState>(ColorState.IdleColor)
    val state: StateFlow<ColorState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // If fetch returns null, the !! throws, so completion and the state update never run
            // and state stays IdleColor.
            val challenge = getChallengeById.fetch(challengeId)!!
            completeChallengeUseCase(challengeId)
            applyGoals(challenge.dailyHabits)
        }
    }

    private suspend fun applyGoals(goals: List<DailyGoal>) {
        val colors = collectColors(goals)
        mutableState.value = ColorState.ReadyColor(colors)
    }

    /**
     * The goal types are mapped in list order, so goals of types [1, 2] give the types list [1,
     * 2].
     */
    suspend fun collectColors(goals: List<DailyGoal>): List<String> {
        val types = goals.types()
        val out = ArrayList<String>()
        // The collector gets its own copy of the types and fills out; collect returns only when
        // the flow completes, so out is read after every emission has been handled.
        dailyGoalUseCase.getTypes(gs6625Active).collect(HabitColorCollector(ArrayList(types), out))
        return out
    }

    private fun List<DailyGoal>.types(): List<Int> = map { it.type }
}
