/*
 * Opens the progress tab through ProgressTab's helpers and reads its texts. The dashboard should
 * count one workout for this week, and the challenges tab should show a readable invitation that
 * leads into the join flow.
 */
package com.gartedor.progress.presentation

import com.gartedor.fitness.ui.progress.ProgressTab
import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ProgressHomeFragmentTest {
    @Test
    fun progressTabCountsTheWorkoutCompletedThisWeek() {
        val main = ProgressTab.open()

        assertTrue(ProgressTab.screen(main).toString(), ProgressTab.screen(main) is ProgressHomeFragment)
        // The period label matches text such as "3 Mar - 9 Mar". If nothing matches, indexOfFirst
        // gives -1, and the check then reads texts[0].
        val texts = ProgressTab.texts(main)
        assertTrue(texts.containsAll(listOf("DASHBOARD", "CHALLENGES", "ACTIVITY")))
        // The activity chart's total for this week, right after the period.
        assertEquals("1", texts[texts.indexOfFirst { it.matches(Regex("\\d+ \\w+ - \\d+ \\w+")) } + 1])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the invitation's title is read on the tab as drawn
    fun challengesTabOffersTheChallengeAndOpensTheJoinFlow() {
        val main = ProgressTab.open()
        ProgressTab.tap(main, "CHALLENGES")
        assertTrue(ProgressTab.texts(main).containsAll(listOf("Daily challenge", "Start a challenge")))
        // it.first is the value compared with 4.5; the whole pair is printed when the check fails.
        ProgressTab.contrast(main, "Daily challenge").let { assertTrue("$it", it.first >= 4.5) }

        ProgressTab.tap(main, "Start a challenge")

        assertTrue(ProgressTab.screen(main) is ChangeYourLifeFragment)
    }
}
