package com.gartedor.fitness.ui.collection.view

import app.di.ActionViewCollection
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A collection opened from Explore (the action a collection card takes) shows its about text and its rails; a workout opens its preview. */
@RunWith(RobolectricTestRunner::class)
class CollectionFragmentTest {
    @Test
    fun aCollectionShowsItsRailsAndAWorkoutOpensItsPreview() {
        val explore = ExploreTab()

        explore.nav.navigate(ActionViewCollection("col-strength"))
        explore.settle()

        assertEquals(R.id.collectionFragment, explore.nav.currentDestination?.id)
        explore.text("Everything you need to start lifting.")
        explore.text("Strength basics")

        explore.tap("Core Circuit")

        assertEquals(R.id.setsAndRepsFragment, explore.nav.currentDestination?.id)
        explore.text("Three timed plank rounds to finish strong.")
    }

    @Test
    fun aRailsViewAllListsEveryItemOfTheRail() {
        val explore = ExploreTab()
        explore.nav.navigate(ActionViewCollection("col-strength"))
        explore.settle()

        explore.tap("Rail view all") // the grid rail shows four of its five items

        assertEquals(R.id.collectionResultsFragment, explore.nav.currentDestination?.id)
        explore.text("5 results")
        explore.tap("Power Builder")
        assertEquals(R.id.planPreviewFragment, explore.nav.currentDestination?.id)
    }

    @Test
    fun aRestDayTappedInTheFirstRailCountsThatRailsItems() {
        val explore = ExploreTab()
        explore.nav.navigate(ActionViewCollection("col-recovery"))
        explore.settle()

        explore.tap("Active Recovery") // its rail has two items, the strength rail under it four

        assertEquals(R.id.restDayFragment, explore.nav.currentDestination?.id)
        assertEquals(2, explore.nav.currentBackStackEntry?.arguments?.getInt("contentMaxIndex"))
    }
}
