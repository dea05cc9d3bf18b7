/*
 * Joins today, presses one goal, and checks both the realm and the drawn page. The stored
 * challenge's first day must list only that goal, with one check-in over all days. Each goal title
 * and kind label must reach a contrast ratio of at least 4.5 with the colour most of its box is
 * drawn on, and the pressed goal's background must differ from an unpressed one's.
 */
package com.gartedor.gartedor66.progress.ui

import app.di.AppComponent
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.ui.progress.ProgressTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the goals' texts are read on their rows as drawn
class GS66ProgressFragmentTest {
    @Test
    fun checkingInAGoalSavesItForToday() {
        val main = ChallengePage.open(joinedDaysAgo = 0)
        assertTrue(ProgressTab.screen(main) is GS66ProgressFragment)

        ChallengePage.press(main, "Sleep 8 hours")

        // refresh brings this thread's realm up to date with the write the press made.
        val realm = AppComponent.fitnessDatabase().realm().apply { refresh() }
        val days = realm.where(GS66Challenge::class.java).findFirst()!!.completeList
        assertEquals(listOf("Sleep 8 hours"), days.first().completeItems.map { it.challengeItem })
        assertEquals(1, days.sumOf { it.completeItems.size })
        // Every text of the goal rows reads on its row, and the checked goal's row looks unlike the others.
        val looks = listOf("Walk 8,000 steps", "Movement", "No sugary drinks", "Nutrition", "Sleep 8 hours", "Mind")
            .associateWith { ProgressTab.contrast(main, it) }
        // 4.5 is the WCAG AA minimum for normal-size text.
        assertTrue(looks.toString(), looks.values.all { it.first >= 4.5 })
        assertNotEquals(looks.getValue("Walk 8,000 steps").second, looks.getValue("Sleep 8 hours").second)
    }
}
