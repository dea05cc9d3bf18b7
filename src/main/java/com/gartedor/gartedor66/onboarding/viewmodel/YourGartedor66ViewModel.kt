/*
 * Builds display items from the goals passed in saved state under "selectedGoals", then saves
 * those goals to the challenge repository when the user joins. The init block fills selectedItems
 * once, at construction. joinGS66 must be called from a coroutine and reports its result through
 * loading.
 */
package com.gartedor.gartedor66.onboarding.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import app.analytics.LegacyAnalyticsHelper
import app.onboarding.DailyGoalTitleMapper
import app.onboarding.goals.GS66ChallengeRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.model.Your66SelectedItemState
import gs66.repository.GS66RepositoryImpl as GartedorGS66Repository
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class YourGartedor66ViewModel(
    savedStateHandle: SavedStateHandle,
    gartedorGS66Repository: GartedorGS66Repository,
    legacyAnalyticsHelper: LegacyAnalyticsHelper,
    featureToggleRepository: FeatureToggleRepositoryImpl,
) : Base66ViewModel(
    legacyAnalyticsHelper,
    featureToggleRepository,
) {
    val repository: GS66ChallengeRepository = gartedorGS66Repository
    /**
     * If the key is missing, goals is an empty array, so selectedItems stays empty and joinGS66
     * saves an empty goal list.
     */
    private val goals: Array<DailyGoal> = savedStateHandle.get<Array<DailyGoal>>("selectedGoals") ?: emptyArray()
    val selectedItems: SnapshotStateList<Your66SelectedItemState> = SnapshotStateList()
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        // Items keep the order of goals. Each when has no else, so it must cover every DailyGoal
        // subtype; a new subtype needs a branch in both.
        selectedItems.addAll(
            goals.map {
                Your66SelectedItemState(
                    backgroundDrawable = when (it) {
                        is DailyGoal.Nutrition -> if (gs6625Active) {
                            R.drawable.ic_base66_check_nutrition_copy_28
                        } else {
                            R.drawable.ic_base66_check_nutrition
                        }
                        is DailyGoal.Movement -> if (gs6625Active) {
                            R.drawable.ic_base66_check_move_copy_28
                        } else {
                            R.drawable.ic_base66_check_move
                        }
                        is DailyGoal.Mind -> if (gs6625Active) {
                            R.drawable.ic_base66_check_mind_copy_28
                        } else {
                            R.drawable.ic_base66_check_mind
                        }
                    },
                    category = when (it) {
                        is DailyGoal.Nutrition -> "Nutrition"
                        is DailyGoal.Movement -> "Movement"
                        is DailyGoal.Mind -> "Mind"
                    },
                    title = it.title,
                )
            },
        )
    }

    suspend fun joinGS66() {
        // Only an exact true takes the early return; a null result counts as not joined.
        if (repository.observeChallenges() == true) {
            mutableLoading.value = false
            return
        }
        val goalList = goals.toList()
        // The titles are joined by ", ", so two goals mapped to "A" and "B" give "A, B".
        legacyAnalytics.setUserId(goalList.joinToString(", ", transform = DailyGoalTitleMapper()))
        val calendar = Calendar.getInstance()
        // Calendar months start at zero, and set leaves the time of day unchanged, so this floor
        // carries the current clock time.
        val startDate = Calendar.getInstance().apply { set(2024, 0, 1) }
        // The challenge never starts before 1 January 2024.
        val startsAt = if (calendar.before(startDate)) {
            Calendar.getInstance().apply { set(2024, 0, 1) }.time
        } else {
            calendar.time
        }
        repository.updateDailyGoals(date = startsAt, goals = goalList)
        // loading becomes true only after updateDailyGoals returns; if that call throws, loading
        // keeps its earlier value.
        mutableLoading.value = true
    }
}
