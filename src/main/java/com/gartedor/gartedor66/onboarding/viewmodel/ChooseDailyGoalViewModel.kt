/*
 * Holds the state of the daily-goal choice page. Goal types and goals come from DailyGoalUseCase
 * as flows that depend on gs6625Active. Picks live in a snapshot list that Compose can observe,
 * capped at three, and the next button is enabled exactly when three are picked. Icons and card
 * pictures are chosen by goal kind, each from a pair of resources selected by gs6625Active.
 */
package com.gartedor.gartedor66.onboarding.viewmodel

import app.train.WorkoutAnalyticsTracker
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.GoalType
import app.dailygoal.DailyGoalUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.onboarding.DailyGoalType
import app.dailygoal.GoalsCollectorAction
import com.gartedor.gartedor66.R
import kotlinx.coroutines.flow.flow

class ChooseDailyGoalViewModel(useCase: DailyGoalUseCase, featureToggleRepository: FeatureToggleRepositoryImpl, legacyAnalyticsHelper: WorkoutAnalyticsTracker) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    val expandedState: MutableStateFlow<Boolean>
    val expanded: StateFlow<Boolean>
    val checkedState: MutableStateFlow<Boolean>
    val checked: StateFlow<Boolean>
    val selectedGoal: SnapshotStateList<DailyGoal>
    /**
     * Starts at -1, which is below any valid list index.
     */
    var selectedIndex = -1
    val goalsFlow: Flow<List<GoalType>>
    var previousIndex = 0
    /** The daily goals to choose from, read from the goals asset. */
    val dailyGoalsFlow: Flow<List<DailyGoal>>
    /** Scroll offsets of the goal list and the descriptions, kept while the page is away. */
    var listScrollPosition = 0
    var descriptionScrollPosition = 0
    /** True once three goals are chosen. */
    private val nextEnabledState = MutableStateFlow(false)
    val isNextEnabled: StateFlow<Boolean> = nextEnabledState.asStateFlow()
    val isSaving: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    init {
        val expandedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        expandedState = expandedFlow
        expanded = expandedState.asStateFlow()
        checkedState = MutableStateFlow(false)
        checked = checkedState.asStateFlow()
        selectedGoal = SnapshotStateList()
        // getTypes is called once here with the flag's value at construction time.
        goalsFlow = useCase.getTypes(gs6625Active)
        // The flow builder is cold, so each collector runs GoalsCollectorAction anew and reads
        // gs6625Active at that moment.
        dailyGoalsFlow = flow { GoalsCollectorAction(this, useCase, gs6625Active).collectGoals() }
    }

    /**
     * Membership uses the equals of DailyGoal.
     */
    fun isDailyGoalSelected(goal: DailyGoal): Boolean = selectedGoal.contains(goal)

    /** Selects or unselects a goal; at most three are chosen. */
    fun toggleDailyGoalSelection(goal: DailyGoal) {
        // remove runs first. A goal already picked is taken out and nothing is added. A new goal
        // is added only while fewer than three are picked, so a fourth pick is ignored. With A, B
        // and C picked, toggling D changes nothing, while toggling B leaves A and C.
        if (!selectedGoal.remove(goal) && selectedGoal.size < 3) {
            selectedGoal.add(goal)
        }
        // Recomputed after every toggle. Dropping from three to two, as in the B example, turns
        // next off again.
        nextEnabledState.value = selectedGoal.size == 3
    }

    /**
     * Delegates to getIconResource.
     */
    fun categoryIcon(type: DailyGoalType): Int = getIconResource(type)

    /** The picture of a chosen goal's card, by its kind. */
    fun goalImage(goal: DailyGoal): Int = when (goal) {
        is DailyGoal.Nutrition -> if (gs6625Active) R.drawable.ic_habit_nutrition_img_new else R.drawable.ic_habit_nutrition_img
        is DailyGoal.Mind -> if (gs6625Active) R.drawable.ic_habit_mind_img_new else R.drawable.ic_habit_mind_img
        is DailyGoal.Movement -> if (gs6625Active) R.drawable.ic_habit_movement_img_new else R.drawable.ic_habit_movement_img
    }

    /**
     * Each of the three types maps to one of two fixed integer resource ids: the first of the pair
     * when gs6625Active is on, the second when it is off.
     */
    fun getIconResource(type: DailyGoalType): Int {
        var iconRes: Int
        if (type == DailyGoalType.MIND) {
            if (gs6625Active) {
                iconRes = 2131231213
            } else {
                iconRes = 2131231212
            }
        } else if (type == DailyGoalType.MOVEMENT) {
            if (gs6625Active) {
                iconRes = 2131231216
            } else {
                iconRes = 2131231215
            }
        } else {
            if (type != DailyGoalType.NUTRITION) {
                // Any type other than MIND, MOVEMENT or NUTRITION ends here with
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            if (gs6625Active) {
                iconRes = 2131231227
            } else {
                iconRes = 2131231226
            }
        }
        return iconRes
    }
}
