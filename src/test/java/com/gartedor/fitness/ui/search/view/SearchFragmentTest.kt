package com.gartedor.fitness.ui.search.view

import android.view.View
import androidx.appcompat.widget.SearchView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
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

        explore.main.findViewById<SearchView>(R.id.searchView).setQuery("Strength", true)
        explore.settle()
        explore.tap("4-Week Strength Starter")

        assertEquals(R.id.planPreviewFragment, explore.nav.currentDestination?.id)
    }
}
