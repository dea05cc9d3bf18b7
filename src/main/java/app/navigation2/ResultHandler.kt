/*
 * One function object shared by several screens: kind selects what target is cast to and how
 * result is read. Kinds 0 and 2 navigate from a fragment, and kind 1 refreshes a picker list. Kind
 * 3 hands a rest timer setting to the perform workout screen, and any other kind saves a rest
 * timer mode through the train view model. Only kind 3 returns a value of its own; every other
 * kind returns Unit.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.di.ActionViewExploreWorkoutResult
import app.exercisepicker.SortOrder
import app.explore.adapter.CategoryData
import com.gartedor.fitness.ui.collection.view.CollectionFragment
import com.gartedor.fitness.ui.collection.view.CollectionNavigationState as CollectionUiState
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import com.gartedor.fitness.ui.perform.PerformWorkoutViewModel
import com.gartedor.train.viewmodels.TrainViewModel
import explore.ExploreWorkoutFragment
import explore.filter.domain.FilterType
import kotlinx.coroutines.launch
import timer.RestTimerMode

/**
 * Callback shared by several screens; [kind] selects which one runs on [target].
 */
class ResultHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * target and result must have the types the chosen kind casts them to; otherwise a
     * ClassCastException is thrown before any navigation or save happens.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as CollectionFragment
                // Idle does nothing and NavigateBack goes up one level; both open cases go through
                // the same openItem call.
                when (val state = result as CollectionUiState) {
                    is CollectionUiState.Idle -> {}
                    is CollectionUiState.NavigateBack -> fragment.findNavController().navigateUp()
                    is CollectionUiState.OpenCollectionItem -> fragment.openItem(state.item)
                    is CollectionUiState.OpenRailItem -> fragment.openItem(state.item)
                }
            }

            1 -> {
                val fragment = target as ExercisePickerFragment
                // result is ignored here. The list is rebuilt only while sorting by recent, so
                // other sort orders keep their current list.
                if (fragment.sortOrder == SortOrder.Recent) {
                    fragment.updateList(fragment.buildRecentItems())
                }
            }

            2 -> {
                val fragment = target as ExploreWorkoutFragment
                val category = result as CategoryData
                val model = fragment.viewModel
                // category.title is a string resource id, resolved once so the timing event and
                // the filter use the same text.
                val name = fragment.getString(category.title)
                model.analytics.trackPageTiming("By Equipment", name)
                val filter = ExploreFilter(name, category.slug, filterType = FilterType.EQUIPMENT)
                // Opens the workout results screen with an equipment filter built from that name
                // and the category's slug.
                fragment.findNavController().navigate(ActionViewExploreWorkoutResult(filter, ""))
            }

            // Hands the helper's result straight back to the caller instead of Unit.
            3 -> return PerformWorkoutFragment.onRestTimerSettingSelected(
                target as PerformWorkoutFragment,
                result as PerformWorkoutViewModel.RestTimerSetting,
            )

            else -> {
                val viewModel = target as TrainViewModel
                val configuration = result as RestTimerMode
                // The save runs in a coroutine on the view model's scope, so invoke returns before
                // it finishes, and the save is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.saveRestTimerConfiguration(configuration)
                }
            }
        }
        return Unit
    }
}
