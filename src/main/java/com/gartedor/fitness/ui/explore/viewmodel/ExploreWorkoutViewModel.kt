/*
 * Backs the explore workouts screen with fixed category lists for types, styles and equipment, and
 * a featured-authors list loaded on request. It also has click handlers that log an explore filter
 * event and return the matching filter. Filters are built by the use case's filterMapper, so
 * logging and filter creation happen in one call from the view.
 */
package com.gartedor.fitness.ui.explore.viewmodel

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.explore.adapter.CategoryData
import app.explore.adapter.ExploreImageData
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import explore.usecase.ExploreWorkoutUseCase
import kotlinx.coroutines.launch
import repository.UserSettingRepository

class ExploreWorkoutViewModel(
    val useCase: ExploreWorkoutUseCase,
    val analytics: EventTracker,
    val userSettingRepository: UserSettingRepository
) : ViewModel() {

  val authors = MutableLiveData<List<ExploreImageData<AuthorImageDataModel>>>()

  /**
   * Each entry pairs an icon, a label resource and a slug string. The lists are fixed and built
   * once per view model.
   */
  val workoutTypes = listOf(
      CategoryData(R.drawable.ic_bodyweight, R.string.category_bodyweight, "bodyweight"),
      CategoryData(R.drawable.ic_free_weights, R.string.category_free_weights, "free-weights"),
      CategoryData(R.drawable.ic_functional, R.string.category_functional, "functional"),
      CategoryData(R.drawable.ic_cardio, R.string.category_cardio, "cardio"),
      CategoryData(R.drawable.ic_resistance, R.string.category_resistance, "resistance"),
      CategoryData(R.drawable.ic_mobility, R.string.category_mobility, "mobility"))

  val workoutStyles = listOf(
      CategoryData(R.drawable.ic_sets_and_reps, R.string.category_sets_and_reps, "sets-and-reps"),
      CategoryData(R.drawable.ic_follow_along, R.string.category_follow_along, "follow-along"))

  val equipmentOptions = listOf(
      CategoryData(R.drawable.ic_no_equipment, R.string.category_no_equipment, "none"),
      CategoryData(R.drawable.ic_dumbbell, R.string.category_dumbbell, "dumbbells"),
      CategoryData(R.drawable.ic_kettlebell, R.string.category_kettlebell, "kettlebells"),
      CategoryData(R.drawable.ic_resistance_band, R.string.category_resistance_band, "resistance-band"),
      CategoryData(R.drawable.ic_full_gym, R.string.category_full_gym, "full-gym"),
      CategoryData(R.drawable.ic_barbell, R.string.category_barbell, "barbell"))

  /**
   * This is a getter, so every read goes through the use case rather than a reference held here.
   */
  val filterMapper get() = useCase.filterMapper

  /** Tracks a tapped workout type and returns its results filter; title is the shown label. */
  fun trackTypeClick(title: String, slug: String): ExploreFilter {
    // The event is logged before the filter is built, under the category name "By Type" with the
    // shown label as its value.
    analytics.trackExploreFilter("By Type", title)
    return filterMapper.workoutTypeFilter(title, slug)
  }

  /** Tracks a tapped workout length in minutes and returns its results filter. */
  fun trackDurationClick(duration: Int): ExploreFilter {
    // The event value is the minutes as text, so 30 becomes "30"; the filter receives the number
    // itself.
    analytics.trackExploreFilter("By Duration", duration.toString())
    return filterMapper.durationFilter(duration)
  }

  fun getFeaturedAuthorsForExercise() {
    // This runs on viewModelScope's main dispatcher and replaces the authors value on each call.
    viewModelScope.launch { authors.value = useCase.getFeaturedAuthors() }
  }
}
