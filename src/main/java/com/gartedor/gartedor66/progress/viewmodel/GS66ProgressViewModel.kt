/*
 * Holds the progress screen's challenge, today's goal check-ins, the challenge's dates and several
 * state flows. On construction, ProgressLoadCoroutine runs with this view model in viewModelScope.
 * refreshGS66Challenge loads either the challenge named by challengeId or the active one, and
 * refreshGS66ChallengeStatus pushes its isActive into activeState before possibly updating
 * celebratingState. Check-ins toggle goals in dailyGoals and save them under the date held in
 * today. The date helpers compare the clock against lastDayOfCurrentChallenge, which must be
 * assigned before they are called.
 */
package com.gartedor.gartedor66.progress.viewmodel

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.train.WorkoutAnalyticsTracker
import onboarding.challenge.ActiveChallengeAdapter
import onboarding.challenge.ChallengeByIdAdapter
import app.clock.Clock
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.GoalMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.challenge2.ChallengeLoadState
import app.challenge2.ProgressState
import progress.ProgressDailyGoal
import progress.coroutines.ProgressLoadCoroutine
import challenge.repository.ChallengeRepositoryHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class GS66ProgressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val clock: Clock,
    private val progressUseCase: ChallengeRepositoryHolder,
    internal val activeChallengeUseCase: ActiveChallengeAdapter,
    internal val challengeByIdUseCase: ChallengeByIdAdapter,
    private val goalMapper: GoalMapper,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    internal val challengeId: String? = savedStateHandle["challengeId"]

    /**
     * Null until refreshGS66Challenge stores a result, and the fetch may itself give null.
     */
    internal var challenge: GS66ChallengeDataModel? = null
    /**
     * Replaced as a whole, never mutated in place. After an update it is a Compose snapshot state
     * list.
     */
    var dailyGoals: List<DailyGoal> = ArrayList()
        private set

    /**
     * isChallengeOver and getDaysSinceChallengeEnd throw UninitializedPropertyAccessException if
     * this has not been set.
     */
    lateinit var lastDayOfCurrentChallenge: Calendar

    internal val mutableDailyGoalState = MutableStateFlow<ProgressState>(ProgressState.ProgressIdle)
    val dailyGoalState: StateFlow<ProgressState> = mutableDailyGoalState.asStateFlow()

    internal val mutableActiveState = MutableStateFlow(true)
    val activeState: StateFlow<Boolean> = mutableActiveState.asStateFlow()

    /**
     * Starts true, and only updateActiveFlag changes it.
     */
    private val mutableCelebratingState = MutableStateFlow(true)
    val celebratingState: StateFlow<Boolean> = mutableCelebratingState.asStateFlow()

    val mutableStatusState = MutableStateFlow<ChallengeLoadState>(ChallengeLoadState.ChallengeLoadIdle)
    val statusState: StateFlow<ChallengeLoadState> = mutableStatusState.asStateFlow()

    /**
     * Captured when the view model is created and not advanced by this class, so check-ins are
     * saved under that date.
     */
    internal var today: Calendar = Calendar.getInstance()

    init {
        viewModelScope.launch {
            ProgressLoadCoroutine(this@GS66ProgressViewModel)
        }
    }

    /**
     * celebratingState takes model.isActive only when the celebrating toggle is off and
     * activeState is false. Example: called from refreshGS66ChallengeStatus with isActive false
     * and the toggle off, activeState is false, so celebratingState becomes false. With the toggle
     * on, nothing changes.
     */
    internal fun updateActiveFlag(model: GS66ChallengeDataModel) {
        val celebratingEnable = featureToggleRepository.isGS66CelebratingEnable()
        val isChallengeActive = mutableActiveState.value
        if (!celebratingEnable && !isChallengeActive) {
            mutableCelebratingState.value = model.isActive
        }
    }

    fun isChallengeOver(): Boolean {
        // after is strict, so at exactly the last day's instant this still returns false.
        val now = Calendar.getInstance().apply { time = clock.now() }
        return now.after(lastDayOfCurrentChallenge)
    }

    /**
     * The daily check-in: ticks or unticks one goal for today and saves today's goals.
     */
    fun updateDailyGoals(goal: ProgressDailyGoal) {
        val goals = dailyGoals.toMutableList()
        // remove uses equals. Example: with [A, B], tapping B gives [A], and tapping C gives [A,
        // C]. If a goal appears twice, only its first copy is removed.
        if (!goals.remove(goal.dailyGoal)) {
            goals.add(goal.dailyGoal)
        }
        // The new list is visible at once, while the save below runs later in its own coroutine.
        dailyGoals = goals.toMutableStateList()
        viewModelScope.launch { progressUseCase.repository.saveDailyGoals(today.time, goals) }
    }

    fun updateDailyGoals(model: GS66ChallengeDataModel) {
        // Reloads today's goals from the model without saving anything.
        dailyGoals = model.currentDayGoals(today.time).toMutableStateList()
    }

    /**
     * Throws ClassCastException unless the goal state is ProgressContent.
     */
    fun getCompletedDayCount(): Int = ((dailyGoalState.value) as ProgressState.ProgressContent).currentlyViewingDay

    fun getDaysSinceChallengeEnd(): Int {
        val currentTime = Calendar.getInstance().apply { time = clock.now() }
        // Truncates to local midnight, so the time of day does not count. Example: now is the 10th
        // and the last day is the 7th, both at midnight, which gives 3. A last day two days ahead
        // gives -2.
        currentTime[Calendar.HOUR_OF_DAY] = 0
        currentTime[Calendar.MINUTE] = 0
        currentTime[Calendar.SECOND] = 0
        currentTime[Calendar.MILLISECOND] = 0
        val diff = currentTime.timeInMillis - lastDayOfCurrentChallenge.timeInMillis
        // Rounded to whole days, so a gap of 47 or 49 hours across a daylight-saving change gives
        // 2, and a gap under half a day, either sign, gives 0.
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    suspend fun refreshGS66Challenge() {
        // A null id means the user's active challenge; otherwise the challenge with that id is
        // fetched.
        challenge = if (challengeId == null) {
            activeChallengeUseCase()
        } else {
            challengeByIdUseCase.fetch(challengeId)
        }
    }

    suspend fun refreshGS66ChallengeStatus() {
        refreshGS66Challenge()
        // If no challenge was loaded, neither flag changes. activeState is set first because
        // updateActiveFlag reads it.
        challenge?.let {
            mutableActiveState.value = it.isActive
            updateActiveFlag(it)
        }
    }
}
