/*
 * Holds a search screen's latest result and its recent query strings, each exposed as read-only
 * LiveData over a private mutable holder. publishResults feeds the result in; section toggles and
 * item clicks read it back and send the query with athlete, workout and plan counts to the
 * tracker. Recent searches are written through the use case's repository, and every write ends
 * with a reload so the LiveData matches what was stored.
 */
package com.gartedor.fitness.ui.search.view.viewmodel

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search2.SearchItemPlan
import app.search2.SearchResult
import app.search2.SearchResultItem
import app.search2.SearchUseCase

class SearchViewModel(
  val useCase: SearchUseCase,
  private val analyticsProvider: EventTracker,
) : ViewModel() {

  private val mutableResults = MutableLiveData<SearchResult?>()
  val results: LiveData<SearchResult?> get() = mutableResults

  private val expandedSections = mutableListOf<SearchItemPlan>()

  private val mutableRecentSearches = MutableLiveData<List<String>>()
  val recentSearches: LiveData<List<String>> get() = mutableRecentSearches

  @JvmField
  var query: String = ""

  fun loadRecentSearches() {
    val recentSearches = useCase.searchRepository.getRecentSearches()
    mutableRecentSearches.value = recentSearches
  }

  fun publishResults(results: SearchResult?) {
    // postValue delivers on the main thread later, so reading mutableResults.value straight after
    // this may still return the previous result.
    mutableResults.postValue(results)
    if (results == null || (
        results.athletes.isEmpty() && results.plans.isEmpty() && results.workouts.isEmpty()
        )
    ) {
      analyticsProvider.trackSearchNoResults(query)
    }
  }

  fun toggleSection(sectionType: SearchItemPlan, selected: Boolean) {
    // Without a published result the call does nothing, so the expanded state is not recorded
    // either.
    val result = mutableResults.value ?: return

    val section = when (sectionType) {
      SearchItemPlan.Athlete -> "Athlete"
      SearchItemPlan.Plan -> "Plan"
      SearchItemPlan.Workout -> "Workout"
    }
    // Removing first keeps each section type in the list at most once, so repeated expands add no
    // duplicates and a collapse clears it.
    this.expandedSections.remove(sectionType)
    val plans = result.plans
    val workouts = result.workouts
    val athletes = result.athletes
    if (selected) {
      analyticsProvider.trackSizeGuide(query, section, athletes.size, workouts.size, plans.size)
      this.expandedSections.add(sectionType)
    } else {
      analyticsProvider.trackSearchShowLess(query, section, athletes.size, workouts.size, plans.size)
    }
  }

  fun isSectionExpanded(sectionType: SearchItemPlan): Boolean = expandedSections.contains(sectionType)

  /** The search screen was opened (from the explore tab). */
  fun trackScreen() = analyticsProvider.trackEvent("explore")

  /** The search screen was left with the query it held. */
  fun trackSearchExit() = analyticsProvider.trackSizeSelected(query)

  fun trackSearchItemClick(item: SearchResultItem) {
    val result = mutableResults.value ?: return
    analyticsProvider.trackTimedEvent(
      query, item.type.name, item.title, result.athletes.size, result.workouts.size, result.plans.size
    )
  }

  fun trackRecentSearchClick(recentText: String) = analyticsProvider.trackSurveyAnswer(recentText)

  fun clearRecentSearches() {
    useCase.searchRepository.clearRecentSearches()
    loadRecentSearches()
  }

  fun removeRecentSearch(recentSearch: String) {
    useCase.searchRepository.saveRecentSearches(recentSearches.value.orEmpty().filter { it != recentSearch })
    loadRecentSearches()
  }

  fun saveRecentSearch() {
    val recentSearches = recentSearches.value.orEmpty()

    val searchTerm = query.trim()

    // Moves the trimmed query to the front and keeps three: with [yoga, run, hiit], query " run "
    // gives [run, yoga, hiit], and query core gives [core, yoga, run].
    val updatedRecentSearches = ArrayList<String>(recentSearches).apply {
      remove(searchTerm)
      add(0, searchTerm)
    }
        .take(3)

    useCase.searchRepository.saveRecentSearches(updatedRecentSearches)
    loadRecentSearches()
  }
}
