package com.gartedor.gartedor66.onboarding.ui

import app.di.AppComponent
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.ui.progress.ProgressTab
import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeYourLifeFragmentTest {
    @Test
    fun joiningTheChallengeWithThreeDailyGoalsSavesItAndShowsThem() {
        val main = ProgressTab.open()
        ProgressTab.tap(main, "Start a challenge")
        assertTrue(ProgressTab.screen(main) is ChangeYourLifeFragment)
        ProgressTab.tap(main, "Onb life timeline cta")
        assertTrue(ProgressTab.screen(main) is ChooseDailyGoalFragment)
        val goals = listOf("Walk 8,000 steps", "No sugary drinks", "Sleep 8 hours")
        for (goal in goals) ProgressTab.tap(main, goal)
        ProgressTab.tap(main, "Your66 choose daily button join")
        assertTrue(ProgressTab.screen(main) is YourGartedor66Fragment)
        ProgressTab.tap(main, "Join")
        assertTrue(ProgressTab.screen(main) is Joining66LoadingFragment)
        ProgressTab.step(250) // the loading page shows for 3.5 seconds

        assertTrue(ProgressTab.screen(main) is GS66ProgressFragment)
        assertTrue(ProgressTab.texts(main).containsAll(goals)) // today's goals, as the progress page loaded them
        val challenge = AppComponent.fitnessDatabase().realm().where(GS66Challenge::class.java).findFirst()!!
        assertEquals(3, challenge.dailyHabits.size)
    }
}
