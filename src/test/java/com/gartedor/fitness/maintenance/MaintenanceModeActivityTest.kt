/*
 * Opens the maintenance screen for a signed-in user and runs the main looper on a virtual clock.
 * The screen stays open after pending work runs and closes once two minutes have passed.
 */
package com.gartedor.fitness.maintenance

import android.os.Looper
import com.gartedor.fitness.ui.Screens
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceModeActivityTest {
    @Test
    fun theMigrationRunsAndTheScreenClosesWhenItsTimeIsUp() {
        // The migration needs a signed-in user controller, so the sign-in runs first.
        Screens.signIn().signedInController()
        val screen = Robolectric.buildActivity(MaintenanceModeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        // idleFor advances the looper's clock by two minutes and runs any delayed tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(screen.isFinishing)
    }
}
