/*
 * Loads one rest day and its author from repositories using navigation arguments held in the
 * SavedStateHandle, publishes the result as a RestDayState, then tracks a screen view. The load
 * starts in init, so it runs once per view model instance. Events from the fragment pass back out
 * through events.
 */
package com.gartedor.fitness.ui.athlete.rest

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import content.ContentSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import tracking.RestDayScreenViewTrackingProperties
import app.fitness.ui.RestDayRepositories
import app.events3.BaseViewModel

@HiltViewModel
class RestDayViewModel @Inject constructor(
    private val useCase: RestDayRepositories,
    val analytics: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel<RestDayState, RestDayEvent>(
    initialState = RestDayState.Loading
) {
    /**
     * Each navigation argument falls back to an empty string, or -1 for the indices, when absent,
     * so tracking still gets a value.
     */
    private val fromScreen: String = savedStateHandle["fromScreen"] ?: ""
    val contentCollection: String = savedStateHandle["contentCollection"] ?: ""
    val listName: String = savedStateHandle["listName"] ?: ""
    val contentMaxIndex: Int = savedStateHandle.get<Int>("contentMaxIndex") ?: -1
    val cardIndex: Int = savedStateHandle.get<Int>("cardIndex") ?: -1

    /**
     * Matches fromScreen to a ContentSource by its value; EXPLORE and PLAN get their own routes,
     * and any other or unmatched value gives creator-overview.
     */
    fun getFromScreenRoute(): String {
        return when (ContentSource.values().find { it.value == fromScreen }) {
            ContentSource.EXPLORE -> "explore-featured"
            ContentSource.PLAN -> "plan-overview"
            else -> "creator-overview"
        }
    }

    /** Sends a one-off navigation event to the screen. */
    fun events(event: RestDayEvent) = emitEvent(event)

    init {
        val restId: String = savedStateHandle["restId"] ?: ""
        getRestDay(restId)
    }

    private fun getRestDay(restId: String) {
        viewModelScope.launch(ioDispatcher) {
            val restDay = useCase.restDayRepository.getRestDay(restId)
            // A missing rest day ends the load at NotFound and sends no screen-view tracking.
            if (restDay == null) {
                setState(RestDayState.NotFound)
                return@launch
            }
            // Only the first author returned for the id is kept; with no authorId there is no
            // lookup and the author is null.
            val author = restDay.authorId?.let { useCase.authorRepository.getAuthorsAndImages(listOf(it)).firstOrNull() }

            setState(RestDayState.RestContent(restDay, author))

            // Reads the state back instead of reusing the local values, and skips tracking if it
            // is no longer RestContent.
            val currentViewState = this@RestDayViewModel.currentViewState
            if (currentViewState !is RestDayState.RestContent) {
                return@launch
            }

            // The card index is sent one-based: cardIndex 2 becomes "3", and a missing index of -1
            // becomes "0".
            val trackingProperties = RestDayScreenViewTrackingProperties(
                contentCardIndex = (cardIndex + 1).toString(),
                contentCardName = currentViewState.restDay.name,
                contentCollection = contentCollection,
                contentMaxIndex = contentMaxIndex.toString(),
                listName = listName,
                screenName = getFromScreenRoute(),
                workoutID = currentViewState.restDay.id,
                creatorName = currentViewState.author?.name ?: "",
                workoutName = currentViewState.restDay.name
            )
            analytics.trackScreenState(trackingProperties)
        }
    }
}
