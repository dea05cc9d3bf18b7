/*
 * Drives the confirmation screen shown after joining. On creation it reads optionTrayVisible and
 * challengeId from the saved state, starts in Idle with loading pending, and launches
 * ConfirmationInitCoroutine. buildReadyState turns a challenge into the Ready state with goal
 * rows, gradient colors, a formatted start date and a join analytics event. Within Ready, the
 * popup switches between dismissed and the quit prompt. Confirming quit deletes the chosen
 * challenge, and option taps are tracked and published on a separate event flow.
 */
package com.gartedor.gartedor66.onboarding.viewmodel

import app.train.WorkoutAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.UserIdentityProvider
import challenge.repository.ActiveChallengeProvider
import challenge.repository.ChallengeFetcher
import challenge.repository.ChallengeRepositoryHolder
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationSelectedItemState
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import com.gartedor.gartedor66.onboarding.model.GoalType
import app.dailygoal.DailyGoalUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingStatus
import app.onboarding.ConfirmationInitCoroutine
import app.challenge2.PopupState
import app.onboarding.events.ConfirmationEvent
import tracking.ButtonSocialEvent
import tracking.ScreenRoute
import onboarding.challenge.ActiveChallengeAdapter
import onboarding.challenge.ChallengeByIdAdapter
import app.auth.UserIdentityProvider as LegacyAuthUserHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GS66ConfirmationViewModel(savedStateHandle: SavedStateHandle, getGS66ChallengeById: ChallengeByIdAdapter, getActiveGS66Challenge: ActiveChallengeAdapter, dailyGoalUseCase: DailyGoalUseCase, legacyAuthUserHelper: LegacyAuthUserHelper, gs66ProgressUseCase: ChallengeRepositoryHolder, locale: Locale, featureToggleRepository: FeatureToggleRepositoryImpl, legacyAnalyticsHelper: WorkoutAnalyticsTracker) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    final val activeChallengeUseCase: ActiveChallengeProvider
    val challengeByIdUseCase: ChallengeFetcher
    val challengeId: String?
    final val dailyGoalUseCase: DailyGoalUseCase
    val legacyAuthUserHelper: UserIdentityProvider
    final val loading: SharedFlow<LoadingStatus>
    final val loadingState: MutableStateFlow<LoadingStatus>
    val locale: Locale
    final val optionTrayVisible: Boolean
    final val progressUseCase: ChallengeRepositoryHolder
    final val state: StateFlow<GS66ConfirmationState>
    final val stateFlow: MutableStateFlow<GS66ConfirmationState>

    init {
        val b1 = savedStateHandle.get<Boolean>("optionTrayVisible")
        // A missing optionTrayVisible key defaults to false.
        optionTrayVisible = if ((b1) != null) {
            b1
        } else {
            false
        }
        loadingState = MutableStateFlow<LoadingStatus>(LoadingStatus.LoadingState)
        loading = loadingState.asSharedFlow()
        stateFlow = MutableStateFlow<GS66ConfirmationState>(GS66ConfirmationState.Idle)
        // May be null. Quitting then falls back to the active challenge.
        challengeId = savedStateHandle.get<String>("challengeId")
        state = stateFlow.asStateFlow()
        challengeByIdUseCase = getGS66ChallengeById
        activeChallengeUseCase = getActiveGS66Challenge
        this.dailyGoalUseCase = dailyGoalUseCase
        this.locale = locale
        progressUseCase = gs66ProgressUseCase
        this.legacyAuthUserHelper = legacyAuthUserHelper
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { ConfirmationInitCoroutine(this@GS66ConfirmationViewModel) }
    }

    suspend fun buildReadyState(challenge: GS66ChallengeDataModel) {
        val dailyHabits: List<DailyGoal> = challenge.dailyHabits
        // Each habit becomes a row with its title, a category label taken from its subclass, and
        // its type id.
        val goalList = dailyHabits.map { goal ->
            val category = when (goal) {
                is DailyGoal.Mind -> "Mind"
                is DailyGoal.Movement -> "Movement"
                is DailyGoal.Nutrition -> "Nutrition"
            }
            GS66ConfirmationSelectedItemState(goal.title, category, goal.type)
        }
        val confirmationState = this.stateFlow
        // Holds two colors, start then end, for every habit whose type is found.
        val colors: List<String> = mapGoalColors(dailyHabits)
        val s = legacyAuthUserHelper.secondaryUrl()
        val startDate = challenge.startDate
        var calendar = Calendar.getInstance()
        calendar.setTime(startDate)
        val instance = Calendar.getInstance()
        // Month 0 is January. Only year, month and day are set, so the cutoff keeps the current
        // time of day. A start early on 1 January 2024 therefore still counts as before and is
        // replaced, but it shows the same date either way.
        instance.set(2024, 0, 1)
        // Start dates before 1 January 2024 are shown as that date
        if (calendar.before(instance)) {
            calendar = Calendar.getInstance()
            calendar.set(2024, 0, 1)
        }
        val time = calendar.getTime()
        val dateLocale = this.locale
        val pattern: String
        // US locales put the month first. For example, 1 March 2024 shows as 03/01/24 in the US
        // and 01/03/24 elsewhere.
        if (dateLocale.getCountry() == "US") {
            pattern = "MM/dd/yy"
        } else {
            pattern = "dd/MM/yy"
        }
        // tryEmit on a MutableStateFlow always succeeds and replaces the current value.
        confirmationState.tryEmit(
            GS66ConfirmationState.Ready(
                colors,
                goalList,
                s,
                SimpleDateFormat(pattern, dateLocale).format(time),
                PopupState.PopupDismissed,
                optionTrayVisible,
                challenge.isActive
            )
        )
        val screen = ScreenRoute.WorkoutSummary
        val event = ButtonSocialEvent.ButtonSocial
        val selectedLabels = goalList.map { it.habitName }
        // The label is the habit names deduplicated in first-seen order and joined by commas. For
        // example, Walk, Read, Walk gives "Walk,Read".
        trackEvent(
            "gs66-join",
            "complete",
            selectedLabels.toSet().joinToString(","),
            null
        )
    }

    /**
     * Requires the Ready state: the cast throws ClassCastException in Idle.
     */
    fun clearSelection() {
        stateFlow.update {
            (state.value as GS66ConfirmationState.Ready).copy(popupState = PopupState.PopupDismissed)
        }
    }

    /**
     * Starts at None and holds only the latest event.
     */
    val eventFlow = MutableStateFlow<ConfirmationEvent>(ConfirmationEvent.None)
    val events: StateFlow<ConfirmationEvent> = eventFlow.asStateFlow()

    /** Back with the sheet closed asks whether to quit, once the summary is up. */
    fun onBackPressed() = showQuitPopup()

    /** The option row's tap is tracked with its label and opens the sheet. */
    fun onOptionClicked(label: String) {
        // Tracked before the event is published.
        trackCtaTap("gs66-join", label)
        eventFlow.value = ConfirmationEvent.OptionSelected(label)
    }

    /** The second row, shown for an active challenge, asks whether to quit it. */
    fun onSecondaryOptionClicked() = showQuitPopup()

    /** Quitting closes the dialog and deletes the shown challenge (the argument's, else the active one). */
    fun onQuitConfirmed() {
        // The popup is closed first, before the asynchronous lookup and delete start.
        clearSelection()
        viewModelScope.launch {
            val id = challengeId
            // The saved-state id wins over the active challenge. If neither lookup returns a
            // challenge, nothing is deleted.
            val challenge = if (id != null) challengeByIdUseCase.fetch(id) else activeChallengeUseCase()
            if (challenge != null) progressUseCase.repository.deleteChallenge(challenge.id)
        }
    }

    fun onQuitDismissed() = clearSelection()

    fun onQuitCancelled() = clearSelection()

    private fun showQuitPopup() {
        // Unlike clearSelection, this leaves a non-Ready state unchanged instead of throwing.
        stateFlow.update { (it as? GS66ConfirmationState.Ready)?.copy(popupState = PopupState.QuitTraining) ?: it }
    }

    suspend fun mapGoalColors(list: List<DailyGoal>): List<String> {
        val ids = list.map { it.type }
        val colors = ArrayList<String>()
        // Only the first emission of goal types is used. An empty flow gives null, which is
        // treated as no types and yields no colors.
        val types: List<GoalType>? = dailyGoalUseCase.getTypes(gs6625Active).firstOrNull()
        val goalTypes = types ?: emptyList()
        for (expectedId in ids) {
            // Habits whose type id matches no goal type add nothing. For example, habit types 1
            // and 5 with only type 1 known give [start1, end1].
            val type = goalTypes.firstOrNull { it.id == expectedId }
            if (type != null) {
                colors.add(type.startColor)
                colors.add(type.endColor)
            }
        }
        return colors
    }
}
