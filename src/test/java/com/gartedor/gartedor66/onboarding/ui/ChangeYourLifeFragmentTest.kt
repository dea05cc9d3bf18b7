/*
 * Walks the challenge's join flow from the progress tab: the intro, picking three daily goals, the
 * summary, the join button and the loading page, ending on the challenge progress page. It then
 * checks that the stored challenge has three habits, that back returns to the explore home with
 * its tab selected, and that the progress tab then shows its home. Each tap lets 60 frames of 16
 * ms pass, about a second.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.view.View
import app.di.AppComponent
import com.gartedor.fitness.R
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.ui.explore.ExploreHomeFragment
import com.gartedor.fitness.ui.progress.ProgressTab
import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment
import com.gartedor.progress.presentation.ProgressHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeYourLifeFragmentTest {
    @Test
    fun joiningTheChallengeWithThreeDailyGoalsSavesItShowsThemAndBackLeavesForTheMainScreen() {
        val main = ProgressTab.open()
        ProgressTab.tap(main, "Start a challenge")
        assertTrue(ProgressTab.screen(main) is ChangeYourLifeFragment)
        ProgressTab.tap(main, "Onb life timeline cta")
        assertTrue(ProgressTab.screen(main) is ChooseDailyGoalFragment)
        val goals = listOf("Walk 8,000 steps", "No sugary drinks", "Sleep 8 hours")
        // Each tap selects one goal, matched by the title it shows.
        for (goal in goals) ProgressTab.tap(main, goal)
        ProgressTab.tap(main, "Your66 choose daily button join")
        assertTrue(ProgressTab.screen(main) is YourGartedor66Fragment)
        ProgressTab.tap(main, "Join")
        assertTrue(ProgressTab.screen(main) is Joining66LoadingFragment)
        // 250 frames of 16 ms move the clock 4 seconds, past the 3.5-second loading page.
        ProgressTab.step(250) // the loading page shows for 3.5 seconds

        assertTrue(ProgressTab.screen(main) is GS66ProgressFragment)
        assertTrue(ProgressTab.texts(main).containsAll(goals)) // today's goals, as the progress page loaded them
        // The first challenge in this thread's realm is the one the join saved, as
        // ProgressTab.open cleared the database before.
        val challenge = AppComponent.fitnessDatabase().realm().where(GS66Challenge::class.java).findFirst()!!
        assertEquals(3, challenge.dailyHabits.size)

        // Back leaves the page for the main screen's home (Explore), its tab marked; the Progress tab opens its home.
        main.onBackPressedDispatcher.onBackPressed()
        ProgressTab.step()
        assertTrue(ProgressTab.screen(main) is ExploreHomeFragment)
        assertEquals(R.id.nav_explore, main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // Clicking the bottom bar's progress item, found by its menu id, opens the tab at its home
        // rather than at the challenge page.
        main.findViewById<View>(R.id.progressFragment).performClick()
        ProgressTab.step()
        assertTrue(ProgressTab.screen(main) is ProgressHomeFragment)
    }
}
