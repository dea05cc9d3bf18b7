package com.gartedor.fitness.ui.explore.featured.view

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's Featured page shows the rails of the synced explore-featured page; a card opens its preview. */
@RunWith(RobolectricTestRunner::class)
class FeaturedFragmentTest {
    @Test
    fun railsOfTheFeaturedPageAreShownAndAPlanCardOpensItsPreview() {
        val explore = ExploreTab()
        explore.text("Featured")
        explore.text("Plans")
        explore.text("Mobility Reset")

        explore.tap("4-Week Strength Starter")

        assertEquals(R.id.planPreviewFragment, explore.nav.currentDestination?.id)
        explore.text("Two workouts and two recovery days a week.")
    }

    @Test
    fun aRestDayCardOpensTheRestDay() {
        val explore = ExploreTab()

        explore.tap("Active Recovery")

        assertEquals(R.id.restDayFragment, explore.nav.currentDestination?.id)
        explore.text("Read more") // the rest day's link out
    }

    @Test
    fun aCollectionCardOpensTheCollection() {
        val explore = ExploreTab()

        explore.tap("Strength Basics")

        assertEquals(R.id.collectionFragment, explore.nav.currentDestination?.id)
        explore.text("Everything you need to start lifting.")
    }
}
