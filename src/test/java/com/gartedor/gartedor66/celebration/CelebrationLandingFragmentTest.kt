/*
 * Opens a challenge joined 70 days ago, past its 66 days, and checks the progress link lands on
 * the celebration page. Its button leads to the celebrating page with the habits
 * ChallengePage.open stored, and its Share action starts a chooser for a PNG image. Both taps
 * match a clickable node by its text.
 */
package com.gartedor.gartedor66.celebration

import android.content.Intent
import com.gartedor.fitness.ui.progress.ProgressTab
import com.gartedor.gartedor66.progress.ui.ChallengePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CelebrationLandingFragmentTest {
    @Test
    fun aChallengeOverForTwoDaysOpensTheCelebrationAndItsHabits() {
        val main = ChallengePage.open(joinedDaysAgo = 70)
        // The screen's toString is the failure message, naming the page shown instead.
        assertTrue(ProgressTab.screen(main).toString(), ProgressTab.screen(main) is CelebrationLandingFragment)

        ProgressTab.tap(main, "Celebration landing button")
        assertTrue(ProgressTab.screen(main) is CelebratingPageFragment)
        assertTrue(ChallengePage.texts(main).containsAll(listOf("YOUR HABITS", "WALK 8,000 STEPS", "SLEEP 8 HOURS")))
    }

    @Test
    fun sharingACelebrationPageOpensTheShareSheetWithItsImage() {
        val main = ChallengePage.open(joinedDaysAgo = 70)
        ProgressTab.tap(main, "Celebration landing button")

        ProgressTab.tap(main, "Share")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps the sending intent, whose type must be image/png.
        assertEquals("image/png", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }
}
