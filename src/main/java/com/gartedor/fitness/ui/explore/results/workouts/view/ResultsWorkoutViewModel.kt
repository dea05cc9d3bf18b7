/*
 * Holds the workout-results screen state, which starts in LoadingState and is filled by a start-up
 * coroutine launched on ioDispatcher. updateStateWithWorkouts merges the secondary filters with
 * primaryFilter and asks the use case for workouts with sortOption. It turns each workout into a
 * SectionAdapter entry, publishes Content, then calls postUpdate. primaryFilter and sortOption are
 * lateinit, so they must be assigned before that method or the fragment's click handlers use them.
 */
package com.gartedor.fitness.ui.explore.results.workouts.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.postUpdate
import app.events3.BaseViewModel
import app.explore.adapter.SectionAdapter
import app.explore.results.ResultsWorkoutsUseCase
import app.filtersort.SortOption
import app.resources.AndroidStringProvider
import analytics.EventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import resultsworkout.ColorDotRow
import resultsworkout.ResultsWorkoutViewModelInitCoroutine
import workout.session.WorkoutRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import java.net.URL

class ResultsWorkoutViewModel(
    savedStateHandle: SavedStateHandle,
    val useCase: ResultsWorkoutsUseCase,
    val resourceHelper: AndroidStringProvider,
    val analyticsProvider: EventTracker,
    val contentRepo: WorkoutRepository,
    val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<ResultsWorkoutState, ResultsWorkoutEvent>(
    initialState = ResultsWorkoutState.LoadingState
) {

    /**
     * Falls back to an empty string when the saved state has no deeplinkWorkoutFilter entry.
     */
    val deeplinkFilterName: String = savedStateHandle.get<String>("deeplinkWorkoutFilter").orEmpty()
    /**
     * Null when the screen was opened without a filter argument.
     */
    val initialFilter: ExploreFilter? = savedStateHandle.get<ExploreFilter>("filter")

    /**
     * Reading either of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var primaryFilter: ExploreFilter
    lateinit var sortOption: SortOption

    private val filterListState = MutableLiveData<List<ExploreFilter>>()
    /**
     * Exposes the very same MutableLiveData object as filterListState, so a value set through
     * either one is seen by both and by filters.
     */
    val filtersState: MutableLiveData<List<ExploreFilter>> = filterListState
    /** The secondary filters, as the filter sheet reads them. */
    val filters: LiveData<List<ExploreFilter>> get() = filtersState

    init {
        viewModelScope.launch(ioDispatcher) { ResultsWorkoutViewModelInitCoroutine(this@ResultsWorkoutViewModel)() }
    }

    fun updateStateWithWorkouts(refresh: Boolean) {
        // A snapshot taken on the caller's thread before launching, with secondary filters first
        // and the primary filter last. For example, [A, B] gives [A, B, primary], and a null list
        // gives just [primary].
        val filters = mutableListOf<ExploreFilter>().apply {
            filterListState.value?.let { addAll(it) }
            add(primaryFilter)
        }
        viewModelScope.launch(ioDispatcher) {
            val output = useCase.getWorkouts(filters, sortOption)
            // Computed once per call and used for every workout in the mapping below.
            val showingDuration = primaryFilter.duration != null
            setState(
                ResultsWorkoutState.Content(
                    primaryFilter.name,
                    output.map { workout ->
                        val duration = workout.duration?.let { duration ->
                            resourceHelper.getQuantityString(
                                R.plurals.workout_duration_mins_set,
                                duration,
                                duration
                            )
                        } ?: resourceHelper.getString(R.string.workout_empty_string)

                        val typeName = workout.typeName ?: resourceHelper.getString(R.string.workout_empty_string)
                        // A duration filter makes the duration redundant, so the type is shown instead
                        val subTitle = if (showingDuration) typeName else duration
                        SectionAdapter.Entry(
                            item = workout,
                            imageUrl = URL(workout.imageUrl),
                            title = workout.name,
                            subtitleOne = subTitle,
                            subtitleTwo = workout.level.name
                        )
                    }
                )
            )
            // Runs after setState in the same coroutine, passing the refresh flag through together
            // with a ColorDotRow built on this view model.
            postUpdate(refresh, ColorDotRow(this@ResultsWorkoutViewModel))
        }

    }
}
