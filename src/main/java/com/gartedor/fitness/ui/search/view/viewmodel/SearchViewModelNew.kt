/*
 * Holds search results and recent searches for a search screen, exposes them as LiveData and
 * reports search analytics. Results arrive through onSearchResult, and toggleSection then tracks
 * which result sections are selected, reporting each change with the current counts. Recent
 * searches are read from and written to the use case's repository, and the query property should
 * be set first because analytics and saving both read it.
 */
package com.gartedor.fitness.ui.search.view.viewmodel

import androidx.lifecycle.LiveData
import g.a.a.a.b.a.CollectionTypes
import g.a.a.a.f.a.SearchResult
import g.a.a.a.f.a.SearchSection
import g.a.a.a.f.a.SearchUseCase
import g.a.a.b.f.AnalyticsProvider
import g.a.a.b.u.BaseViewModel
import j1.r.x

class SearchViewModelNew(private val useCase: SearchUseCase,
                         private val analyticsProvider: AnalyticsProvider) : BaseViewModel(CollectionTypes.coroutineScope(useCase)) {

    private val searchResultLive = x<SearchResult>()
    val searchResult: LiveData<SearchResult> = searchResultLive

    private val selectedSections = arrayListOf<SearchSection>()

    private val recentSearchesLive = x<List<String>>()
    val recentSearches: LiveData<List<String>> = recentSearchesLive
    /**
     * Current search text, read by every analytics call and by saveRecentSearch.
     */
    var query: String = ""

    fun loadRecentSearches() {
        recentSearchesLive.k(useCase.repository.getRecentSearches())
    }

    fun onSearchResult(result: SearchResult?) {
        searchResultLive.i(result)

        // A null result counts as a search without results, the same as one whose three lists are
        // all empty.
        if (result == null || (result.athletes.isEmpty() && result.plans.isEmpty() && result.workouts.isEmpty())) {
            analyticsProvider.searchedWithoutResults(query)
        }
    }

    fun toggleSection(sectionType: SearchSection, selected: Boolean) {
        // With no result yet, toggling is ignored and the selection stays unchanged.
        val result = searchResultLive.value ?: return

        val sectionName = sectionType.sectionName()

        // Removing first keeps each section in the list at most once, even when it is selected
        // twice.
        selectedSections.remove(sectionType)
        if (selected) {
            analyticsProvider.searchSectionsMessage(query, sectionName, result.athletes.size, result.workouts.size, result.plans.size)
            selectedSections.add(sectionType)
        } else {
            analyticsProvider.searchSectionsGoBack(query, sectionName, result.athletes.size, result.workouts.size, result.plans.size)
        }
    }

    // Moves the current query to the front and keeps only the three latest searches
    fun saveRecentSearch() {
        // For example, with ["yoga", "run", "hiit"] and query " run ", the list becomes ["run",
        // "yoga", "hiit"]. With query "bike", it becomes ["bike", "yoga", "run"].
        val currentSearches = recentSearches.value.orEmpty()
        val recentQuery = query.trim()
        val newSearches = currentSearches.toMutableList()
        newSearches.remove(recentQuery)
        newSearches.add(0, recentQuery)
        val limitedSearches = newSearches.take(3)
        useCase.repository.saveRecentSearches(limitedSearches)
        // Reloads from the repository so that recentSearches shows the list that was just saved.
        loadRecentSearches()
    }

    fun isSectionSelected(section: SearchSection): Boolean {
        return selectedSections.contains(section)
    }

    private fun SearchSection.sectionName(): String {
        return when (this) {
            SearchSection.ATHLETE -> "Athlete"
            SearchSection.PLAN -> "Plan"
            SearchSection.WORKOUT -> "Workout"
        }
    }
}
