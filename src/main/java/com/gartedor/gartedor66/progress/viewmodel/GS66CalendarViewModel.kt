/*
 * Builds the calendar screen's state for one challenge and publishes it as a read-only StateFlow.
 * On construction, a coroutine in viewModelScope runs CalendarInitCoroutine with this view model.
 * setUIState is the internal entry that turns a loaded challenge model into a CalendarReady state,
 * which holds the current week's days, the current day number, the goal names and colours, a hash
 * of the user's primaryUrl and the tooltip flags. Until then the state stays CalendarIdle, and
 * onTooltipDismissed changes the state only once it is CalendarReady.
 */
package com.gartedor.gartedor66.progress.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.train.WorkoutAnalyticsTracker
import app.auth.UserIdentityProvider
import calendar.CalendarDay
import calendar.CalendarGoal
import onboarding.challenge.ActiveChallengeAdapter
import onboarding.challenge.ChallengeByIdAdapter
import app.clock.Clock
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import progress.coroutines.CalendarInitCoroutine
import progress.coroutines.ColorListCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dailygoal.DailyGoalUseCase
import app.celebration.tasks.DailyGoalNames
import app.ui.dismiss.CalendarUtils
import app.ui.dismiss.ColorUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.TooltipPreferences
import app.challenge2.HabitCalendarState
import javax.inject.Inject

@HiltViewModel
class GS66CalendarViewModel @Inject constructor(
    private val clock: Clock,
    savedStateHandle: SavedStateHandle,
    internal val activeChallengeUseCase: ActiveChallengeAdapter,
    internal val challengeByIdUseCase: ChallengeByIdAdapter,
    private val dailyGoalUseCase: DailyGoalUseCase,
    private val legacyAuthUserHelper: UserIdentityProvider,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    private val tooltipPreference: TooltipPreferences,
) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    /**
     * Read from the saved state under the key "challengeId", so it is null when that key is
     * absent.
     */
    internal val challengeId: String? = savedStateHandle["challengeId"]

    /**
     * Starts as CalendarIdle. In this class only buildCalendarState replaces it, and
     * onTooltipDismissed copies an existing CalendarReady value.
     */
    val mutableState = MutableStateFlow<HabitCalendarState>(HabitCalendarState.CalendarIdle)
    val state: StateFlow<HabitCalendarState> = mutableState.asStateFlow()

    /** Screen tracking of the calendar. */
    val tracker = CalendarTracker()

    /**
     * Inner class, so it can call trackEvent on the enclosing view model.
     */
    inner class CalendarTracker {
        /** The calendar is on screen. */
        fun onCalendarShown() = trackEvent("gs66-calendar", "screen", null, "view")
    }

    /** The user closed the calendar tooltip: it is not shown again. */
    fun onTooltipDismissed() {
        // The preference is written first. The copy below applies only to a CalendarReady state,
        // so an Idle state is left as it is.
        tooltipPreference.hide()
        (mutableState.value as? HabitCalendarState.CalendarReady)?.let { mutableState.value = it.copy(showTooltip = false) }
    }

    init {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { CalendarInitCoroutine(this@GS66CalendarViewModel) }
    }

    internal suspend fun setUIState(model: GS66ChallengeDataModel) = buildCalendarState(model)

    private suspend fun buildCalendarState(model: GS66ChallengeDataModel) {
        val completeList = model.completeList
        val calendarDays = CalendarUtils.buildWeekDays(clock.now(), completeList)
        val currentDay = model.currentDayNumber(clock.now())
        val goals = model.dailyHabits
        // Celebrate when the most recent completed day is marked as done
        val completedDays = calendarDays.filter { it.isCompleted }
        // Example: if the completed days are [d1, d2] and d2's status is Done, the result is true.
        // If no day is completed, or the last completed one in list order has another status, the
        // result is false.
        val isCelebrating = completedDays.isNotEmpty() && completedDays.last().status == CalendarDay.Status.Done
        // Suspends until the goal-type flow has been collected, so the state is published only
        // after the colours are known.
        val colors = collectGoalTypes(goals)
        val calendarGoals = goals.map { goal ->
            CalendarGoal(name = DailyGoalNames.goalName(goal), goal = goal)
        }
        // showTooltip and tooltipIsActive both take shouldShow at build time. Dismissing the
        // tooltip later clears only showTooltip.
        mutableState.value = HabitCalendarState.CalendarReady(
            presentDay = currentDay,
            isCurrentDayCompleted = isCelebrating,
            calendarDays = calendarDays,
            selectedHabitColors = colors,
            selectedGoals = calendarGoals,
            userHashId = ColorUtils.hashString(legacyAuthUserHelper.primaryUrl()),
            showTooltip = tooltipPreference.shouldShow,
            tooltipIsActive = tooltipPreference.shouldShow,
        )
    }

    /**
     * The collector gets the goal types and the list to fill. The result holds whatever it added
     * by the time collect returns.
     */
    private suspend fun collectGoalTypes(goals: List<DailyGoal>): List<String> {
        val types = goals.map { it.type }
        val result = mutableListOf<String>()
        dailyGoalUseCase.getTypes(gs6625Active).collect(ColorListCollector(types, result))
        return result
    }
}
