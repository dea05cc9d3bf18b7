package com.gartedor.fitness.ui.explore.results.workouts.view

import androidx.viewpager2.widget.ViewPager2
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's Workouts page: a body area opens the workout results of that area. */
@RunWith(RobolectricTestRunner::class)
class DradaToFragmentTest {
    @Test
    fun aBodyAreaListsItsWorkouts() {
        val explore = ExploreTab()
        explore.main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        explore.settle()

        explore.tap("Abs")

        assertEquals(R.id.exploreListFragment, explore.nav.currentDestination?.id)
        explore.text("Core Circuit")
    }
}
