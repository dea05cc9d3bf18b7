package com.gartedor.fitness.ui.collection.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.ActionViewAuthor
import app.di.ActionViewCollection
import app.di.ActionViewFollowAlong
import app.di.ActionViewCommunityWorkout
import app.di.ViewPlanDirections
import app.di.ViewRestDirections
import app.di.ViewSetsAndRepsDirections
import app.explore.adapter.SectionAdapter
import app.navigation2.GetWorkoutsContinuation
import app.resources.AndroidStringProvider
import explore.featured.domain.ExploreItem
import explore.featured.domain.RailUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows every item of one collection rail ("see all"): the rail's items become list entries in
 * [fullSections], and a tapped item gives the directions to its screen.
 */
class CollectionResultsViewModel(
    val railDefinitionUseCase: RailUseCase,
    val resourceHelper: AndroidStringProvider,
) : ViewModel() {

    val fullSections = MutableLiveData<List<SectionAdapter.Entry<ExploreItem>>>()

    /** Builds the rail of [collectionId] and posts its items to [fullSections]. */
    fun getWorkouts(collectionId: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = GetWorkoutsContinuation(this, collectionId, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The screen an item opens, by its content type; null for a type no screen shows. */
    fun directionsFor(item: ExploreItem, railCollectionName: String): NavDirections? =
        when (item.contentType) {
            "athleteWorkout" -> ViewSetsAndRepsDirections(null, item.contentId, "explore")
            "drataVioWorkout" -> ActionViewFollowAlong(item.contentId, railCollectionName, "explore")
            "dravaLio" -> ActionViewCommunityWorkout(item.contentId, railCollectionName, "explore")
            "rest" -> ViewRestDirections(item.contentId, "explore", 0, 0, railCollectionName, "")
            "plan" -> ViewPlanDirections(item.contentId, "explore")
            "workoutCollection" -> ActionViewCollection(item.contentId)
            "author" -> ActionViewAuthor(item.contentId, "explore")
            else -> null
        }
}
