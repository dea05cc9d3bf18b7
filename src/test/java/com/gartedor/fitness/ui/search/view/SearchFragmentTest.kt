/*
 * Drives explore's search through its views: the floating button opens search, a submitted query
 * lists results, and tapping a result navigates on. Each test builds its own ExploreTab and calls
 * settle after every action, so navigation and lists have caught up before the next check.
 */
package com.gartedor.fitness.ui.search.view

import android.view.View
import androidx.appcompat.widget.SearchView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's search button opens the search; a query lists the matching content and a plan opens its preview. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @Test
    fun aQueryListsMatchingPlansAndOneOpensItsPreview() {
        val explore = ExploreTab()
        explore.main.findViewById<View>(R.id.fab).performClick()
        explore.settle()
        assertEquals(R.id.searchFragment, explore.nav.currentDestination?.id)

        // Passing true submits the query, as the keyboard's search key would, rather than only
        // setting the text.
        explore.main.findViewById<SearchView>(R.id.searchView).setQuery("Strength", true)
        explore.settle()
        explore.tap("4-Week Strength Starter")

        assertEquals(R.id.planPreviewFragment, explore.nav.currentDestination?.id)
    }

    @Test
    fun anEmptyQueryShowsTheRecentSearchesInsteadOfResults() {
        val explore = ExploreTab()
        explore.main.findViewById<View>(R.id.fab).performClick()
        explore.settle()
        val search = explore.main.findViewById<SearchView>(R.id.searchView)
        // The same text is first typed without submitting, then submitted, so the query reaches
        // the screen both ways.
        search.setQuery("Strength", false)
        explore.settle()
        search.setQuery("Strength", true) // submitted: saved as a recent search
        explore.settle()

        // Clearing the field without submitting is the empty-query case under check.
        search.setQuery("", false)
        explore.settle()

        explore.text("Strength")
        val list = explore.main.findViewById<View>(R.id.list)
        // Holds when the results list is hidden or, if shown, has no row with the plan's title;
        // the recent search "Strength" itself was found by the text call above.
        assertFalse(list.isShown && views(list).any { it is TextView && it.text.toString() == "4-Week Strength Starter" })
    }

    /**
     * Depth-first list of a view and all its descendants, the view itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
