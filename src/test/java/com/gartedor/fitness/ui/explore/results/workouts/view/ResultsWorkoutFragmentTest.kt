/*
 * One test moves the Explore pager to its second page and taps Abs. The other test opens the main
 * screen with synced content and sends a view link through DeepLinkActivity. It then waits for the
 * already open MainActivity to show the workout results. Both tests check the exploreListFragment
 * destination and the listed Core Circuit workout.
 */
package com.gartedor.fitness.ui.explore.results.workouts.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gartedor.fitness.R
import androidx.navigation.Navigation
import com.gartedor.fitness.ui.DeepLinkActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Explore's Workouts page: a body area opens the workout results of that area. */
@RunWith(RobolectricTestRunner::class)
class ResultsWorkoutFragmentTest {
    @Test
    fun aBodyAreaListsItsWorkouts() {
        val explore = ExploreTab()
        explore.main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        explore.settle()

        explore.tap("Abs")

        assertEquals(R.id.exploreListFragment, explore.nav.currentDestination?.id)
        explore.text("Core Circuit")
    }

    @Test
    fun aWorkoutsLinkOpensTheResultsFilteredByItsName() {
        val (_, main) = MainScreen.open(syncContent = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gartedor://fitness/view/explore/workouts/abs"))

        Robolectric.buildActivity(DeepLinkActivity::class.java, link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()

        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        // The navigation is awaited on main's controller and views, not on the activity built from
        // the link.
        Screens.await { nav.currentDestination?.id == R.id.exploreListFragment }
        Screens.await { shows(main.window.decorView, "Core Circuit") }
        val results = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ResultsWorkoutFragment
        // The link ends in "abs", and the results' primary filter is expected to carry the area
        // name "Abs".
        assertEquals("Abs", results.viewModel.primaryFilter.name)
    }

    /**
     * True only where v and each group on the path are shown and a TextView below matches exactly;
     * a hidden group cuts off its whole subtree.
     */
    private fun shows(v: View, text: String): Boolean =
        v.isShown && (v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })
}
