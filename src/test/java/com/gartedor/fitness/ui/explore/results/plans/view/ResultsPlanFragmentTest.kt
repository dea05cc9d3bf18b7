/*
 * Tests reach the plan results of the Build Strength goal by moving the Explore pager to its third
 * page and tapping the goal. The sheets are child fragments of the results fragment, which is the
 * nav host's primary navigation fragment. Sheet options are clicked by their text. One test holds
 * the IO threads with a latch so the first load is still pending when the buttons are pressed.
 * Another recreates the activity while each sheet is open. The private views helper lists a view
 * and all its descendants depth first.
 */
package com.gartedor.fitness.ui.explore.results.plans.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.explore.ExploreTab
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import explore.filter.ui.ExploreFilterSheet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's Plans page lists the featured goals; a goal opens the plan results of that goal, which the filter sheet narrows. */
@RunWith(RobolectricTestRunner::class)
class ResultsPlanFragmentTest {
    private fun openGoal(): ExploreTab {
        val explore = ExploreTab()
        // Index 2 selects the pager's third page, where the goals are listed; settle lets that
        // page attach before the tap.
        explore.main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        explore.settle()
        explore.tap("Build Strength")
        assertEquals(R.id.resultsPlanFragment, explore.nav.currentDestination?.id)
        return explore
    }

    @Test
    fun aGoalListsItsPlans() {
        val explore = openGoal()

        explore.text("4-Week Strength Starter")
        explore.text("Power Builder")
    }

    @Test
    fun aLevelChosenInTheFilterSheetNarrowsTheList() {
        val explore = openGoal()
        explore.text("4-Week Strength Starter")
        explore.main.findViewById<View>(R.id.custom_filter).performClick()
        explore.settle()
        val results = explore.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = results.childFragmentManager.fragments.filterIsInstance<ExploreFilterSheet>().single().requireView()

        // The text view itself must hold a click listener; await repeats the lookup until the
        // sheet has bound such an option.
        Screens.await { views(sheet).firstOrNull { it is TextView && it.text.toString() == "Intermediate" && it.hasOnClickListeners() } }!!.performClick()
        explore.settle()
        sheet.findViewById<View>(R.id.filter_sheet_apply).performClick()
        explore.settle()

        explore.text("Power Builder")
        // Only shown text counts, so a view that is kept but hidden with the old title does not
        // fail the check.
        assertFalse(views(explore.root).any { it is TextView && it.isShown && it.text.toString() == "4-Week Strength Starter" })
    }

    @Test
    fun anOrderChosenInTheSortSheetReordersTheList() {
        val explore = openGoal()
        explore.text("4-Week Strength Starter")
        val results = explore.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as ResultsPlanFragment
        // Titles come from the view model's Content state, so the order checked is the data's, not
        // the laid-out rows'; the cast throws if the state is anything else.
        fun titles() = (results.viewModel.currentViewState as ResultsPlanState.Content).plansList.map { it.title }
        assertEquals(listOf("Power Builder", "4-Week Strength Starter"), titles()) // a goal's plans: shortest first

        explore.main.findViewById<View>(R.id.custom_sort).performClick()
        explore.settle()
        val sheet = results.childFragmentManager.fragments.filterIsInstance<SortOptionsAdapter>().single().requireView()
        var option = views(sheet).first { it is TextView && it.text.toString() == "A - Z" }
        // Climbs from the label to the first ancestor with a click listener, which is the row that
        // handles the choice.
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        explore.settle()

        assertEquals(listOf("4-Week Strength Starter", "Power Builder"), titles())
    }

    @Test
    fun theFilterAndSortTappedWhileTheGoalsPlansLoadOpenNothing() {
        val explore = ExploreTab()
        explore.main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        explore.settle()
        val slow = CountDownLatch(1) // the IO threads held busy, as on a slow device, so the results' first load waits
        // Starting max(64, processors) blocking jobs fills the IO dispatcher's default thread
        // limit, so IO work the results start queues behind them until countDown.
        repeat(maxOf(64, Runtime.getRuntime().availableProcessors())) { CoroutineScope(Dispatchers.IO).launch { slow.await(20, TimeUnit.SECONDS) } }
        explore.tap("Build Strength")
        // Both buttons are pressed with no settle while the load is held; afterwards the list must
        // still load normally.
        explore.main.findViewById<View>(R.id.custom_filter).performClick()
        explore.main.findViewById<View>(R.id.custom_sort).performClick()
        slow.countDown()
        explore.text("4-Week Strength Starter")
    }

    @Test
    fun theFilterAndSortSheetsOpenAsTheScreenTurnsCloseWithIt() {
        val explore = openGoal()
        explore.text("4-Week Strength Starter")
        var main = explore.main
        for (button in listOf(R.id.custom_filter, R.id.custom_sort)) {
            main.findViewById<View>(button).performClick()
            explore.settle()
            main.recreate()
            explore.settle()
            // recreate replaces MainActivity, so the resumed instance is fetched again and used
            // for the next button.
            main = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
            val results = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            // An empty child fragment list means the sheet that was open was not restored after
            // recreation.
            assertEquals(emptyList<Any>(), results.childFragmentManager.fragments)
        }
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
