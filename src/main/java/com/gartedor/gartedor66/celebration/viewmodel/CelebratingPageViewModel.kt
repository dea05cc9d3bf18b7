/*
 * Builds the pages of a challenge celebration screen and publishes them through uiState. At
 * construction, a coroutine fetches the challenge named by the challengeId saved-state argument.
 * From it, the coroutine derives per-goal completion counts, per-goal percentages with colors,
 * habit cards, formatted dates and a color list. It then replaces IdleCelebration with
 * ReadyCelebration in one assignment. dailyGoalUseCase.getTypes is queried twice, once for the
 * percentage colors and once for the color list, both keyed by gs6625Active.
 */
package com.gartedor.gartedor66.celebration.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.UserIdentityProvider
import app.celebration.tasks.DailyGoalNames
import app.dailygoal.DailyGoalUseCase
import app.habit.Habit
import app.onboarding.habitcolor.CelebrationState
import app.onboarding.habitcolor.ShareSummaryState
import app.onboarding.habitcolor.TrueColorData
import app.train.WorkoutAnalyticsTracker
import app.ui.dismiss.CalendarUtils
import app.ui.dismiss.ColorUtils
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.GoalType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import onboarding.challenge.ChallengeByIdAdapter

public class CelebratingPageViewModel(
    analyticsHelper: WorkoutAnalyticsTracker,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    private val getGS66ChallengeById: ChallengeByIdAdapter,
    private val legacyAuthUserHelper: UserIdentityProvider,
    private val dailyGoalUseCase: DailyGoalUseCase,
) : Base66ViewModel(analyticsHelper, featureToggleRepository) {

    /**
     * Read once at construction; a missing argument becomes an empty id.
     */
    private val challengeId: String = savedStateHandle.get<String>("challengeId") ?: ""

    private val _uiState =
        MutableStateFlow<CelebrationState>(CelebrationState.IdleCelebration)
    val uiState = _uiState.asStateFlow()

    private var habitProgressItems: List<Habit> = emptyList()
    private var totalGoals: Int = 0
    var selectedHabitColors: List<String> = emptyList()

    init {
        viewModelScope.launch {
            // If no challenge is returned, the coroutine ends here and uiState stays
            // IdleCelebration.
            val challenge = getGS66ChallengeById.fetch(challengeId) ?: return@launch

            // Copies each daily goal with completedCount set to the challenge's completed total
            // for it; the when covers the three DailyGoal subclasses.
            val goalsWithCounts = challenge.dailyHabits.map {
                val count = challenge.completedTotalForGoal(it)
                when (it) {
                    is DailyGoal.Nutrition -> it.copy(completedCount = count)
                    is DailyGoal.Mind -> it.copy(completedCount = count)
                    is DailyGoal.Movement -> it.copy(completedCount = count)
                }
            }

            totalGoals = challenge.totalDailyGoals()
            val weekDays = CalendarUtils.buildWeekDays(Date(), challenge.completeList)
            // Only the first emitted list of goal types is used. If the flow emits nothing, the
            // list is empty and every start and end color falls back to an empty string.
            val goalTypes = dailyGoalUseCase.getTypes(gs6625Active).firstOrNull() ?: emptyList()

            val colorData = buildList<Pair<GoalType, Int>> {
                // Counts how many completed days contain each goal, keyed by DailyGoal equality.
                // Every daily habit starts at 0, so it appears even if it was never completed.
                // Goals found only in completeList are also counted and add to the sum.
                val habitsCount = HashMap<DailyGoal, Int>()
                challenge.dailyHabits.forEach { habitsCount[it] = 0 }
                challenge.completeList.forEach { completeDay ->
                    completeDay.dailyGoals.forEach { goal ->
                        habitsCount[goal] = (habitsCount[goal] ?: 0) + 1
                    }
                }
                val habitsCountSum = habitsCount.values.sum()
                challenge.dailyHabits.forEach { dailyGoal ->
                    val goalType = goalTypes.firstOrNull { it.id == dailyGoal.type }
                    val count = (habitsCount[dailyGoal] ?: 0).toFloat()
                    // This is the goal's share of all counted completions, truncated. Counts 3 and
                    // 1 give 75 and 25, while three counts of 1 give 33 each, summing to 99. When
                    // the sum is 0, 0f / 0 is NaN and toInt gives 0.
                    val percentage = ((count / habitsCountSum) * 100).toInt()
                    add(
                        Pair(
                            first = GoalType(
                                id = dailyGoal.type,
                                dailyGoal.title,
                                startColor = goalType?.startColor.orEmpty(),
                                endColor = goalType?.endColor.orEmpty()
                            ),
                            second = percentage
                        )
                    )
                }
            }
            val trueColorData = TrueColorData(data = colorData)
            // Decides whether the color summary page is included.
            val hasCompleteGoals = goalsWithCounts.any { it.completedCount > 0 }

            habitProgressItems = goalsWithCounts.map {
                Habit(
                    title = it.title,
                    category = DailyGoalNames.goalName(it),
                    completedCount = it.completedCount,
                    backgroundDrawable = when (it) {
                        is DailyGoal.Nutrition -> if (gs6625Active) R.drawable.ic_habit_nutrition_img_new else R.drawable.ic_habit_nutrition_img
                        is DailyGoal.Mind -> if (gs6625Active) R.drawable.ic_habit_mind_img_new else R.drawable.ic_habit_mind_img
                        is DailyGoal.Movement -> if (gs6625Active) R.drawable.ic_habit_movement_img_new else R.drawable.ic_habit_movement_img
                    }
                )
            }
            // Dates are formatted as two-digit day and month then year, with an English locale.
            val formattedStartDate =
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(challenge.startDate)
            val formattedEndDate =
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(challenge.endDate)

            selectedHabitColors = getSelectedHabitsColorList(goalsWithCounts)

            val trueColorSummary = ShareSummaryState.TrueColorSummary(
                selectedHabitColors = selectedHabitColors,
                yourTrueColorData = trueColorData,
                gartedorIdHash = ColorUtils.hashString(legacyAuthUserHelper.primaryUrl()),
                showSweepCircle = totalGoals != 66 * 3
            )
            // Page order is top habits, then the optional color summary, then the completed
            // summary, so the list has two or three pages.
            val shareSummaryStates = buildList<ShareSummaryState> {
                add(
                    ShareSummaryState.TopHabitsSummary(
                        habits = habitProgressItems,
                        totalCompletedHabitsCount = totalGoals
                    )
                )
                if (hasCompleteGoals) {
                    add(trueColorSummary)
                }
                add(
                    ShareSummaryState.Completed66Summary(
                        startDate = formattedStartDate,
                        endDate = formattedEndDate,
                        calendarDays = weekDays,
                        selectedHabitColors = selectedHabitColors,
                        userHashId = ColorUtils.hashString(legacyAuthUserHelper.primaryUrl())
                    )
                )
            }
            _uiState.value = CelebrationState.ReadyCelebration(celebratingPages = shareSummaryStates)
        }
    }

    /**
     * Returns the start and then the end color of each goal whose type matches a goal type, in the
     * order of the given goals; a goal with no match adds nothing. collect appends for every list
     * that getTypes emits, so the call returns only when that flow completes, and colors repeat
     * once per emitted list.
     */
    private suspend fun getSelectedHabitsColorList(callbackSelectedHabits: List<DailyGoal>): List<String> {
        val selectedHabitIds = callbackSelectedHabits.map { it.type }
        return buildList {
            dailyGoalUseCase.getTypes(gs6625Active).collect { goals ->
                selectedHabitIds.forEach { id ->
                    goals.firstOrNull { it.id == id }?.let { gc ->
                        add(gc.startColor)
                        add(gc.endColor)
                    }
                }
            }

        }
    }

}
