/*
 * Each test builds a fresh ExploreTab, taps a Featured card by its visible text, and checks the
 * navigation destination and a text from the opened screen. The bookmark test works differently.
 * It finds the horizontal rail by its adapter and orientation, bookmarks a card in place, and then
 * reads the bookmark list.
 */
package com.gartedor.fitness.ui.explore.featured.view

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.featured.RailAdapter
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Explore's Featured page shows the rails of the synced explore-featured page; a card opens its preview. */
@RunWith(RobolectricTestRunner::class)
class FeaturedFragmentTest {
    @Test
    fun railsOfTheFeaturedPageAreShownAndAPlanCardOpensItsPreview() {
        val explore = ExploreTab()
        // Waiting for these texts makes sure the synced page is rendered before anything is
        // tapped.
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
    fun aLoadedRestDayHidesItsLoadingSpinner() {
        val explore = ExploreTab()

        explore.tap("Active Recovery")
        explore.text("Read more")

        // The spinner must be hidden once "Read more" has appeared; isShown is also false if any
        // ancestor is hidden.
        assertFalse(explore.main.findViewById<View>(R.id.restDayLoading).isShown)
    }

    @Test
    fun aCollectionCardOpensTheCollection() {
        val explore = ExploreTab()

        explore.tap("Strength Basics")

        assertEquals(R.id.collectionFragment, explore.nav.currentDestination?.id)
        explore.text("Everything you need to start lifting.")
    }

    @Test
    fun aTeasersButtonOpensItsLink() {
        val explore = ExploreTab()

        explore.tap("Join now")

        // Robolectric records the intent the tap starts instead of launching it, so its data is
        // compared with the teaser's link.
        assertEquals(Uri.parse("gartedor://gartedor66/onboarding"), shadowOf(explore.main).nextStartedActivity.data)
    }

    @Test
    fun aCardBookmarkedInTheRailIsListedInTheBookmarks() {
        val explore = ExploreTab()
        val rail = Screens.await { find(explore.root) { it is RecyclerView && it.adapter is RailAdapter &&
            (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL } as RecyclerView? }
        // Scrolling and settling lays out the second item, so its card view exists to be found.
        rail.scrollToPosition(1) // the plan card, after the teaser
        explore.settle()
        // Only the rail's direct child that holds the title matches, so the bookmark icon clicked
        // belongs to that card.
        val card = find(rail) { it.parent === rail && find(it) { t -> t is android.widget.TextView && t.text.toString() == "4-Week Strength Starter" } != null }!!

        card.findViewById<View>(R.id.bookmark_icon).performClick()
        explore.settle()
        explore.main.findViewById<View>(R.id.logoImage).performClick() // the bookmark list
        explore.settle()

        explore.text("4-Week Strength Starter")
    }

    /**
     * Depth first, testing v itself before its children, and stopping at the first match; for the
     * rail search the rail itself fails the parent test and is skipped.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }
}
