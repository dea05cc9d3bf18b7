/*
 * Checks the rest timer sheet of a running workout. The perform screen is opened directly by its
 * navigation action, the sheet by the header's timer button, and the sheet's action button
 * switches between start and pause. After start, the clock moves five seconds. The view model's
 * timer must then be running with at most 55000 ms left, and the header must show the time left. A
 * second press must stop the timer and bring back the start label.
 */
package com.gartedor.fitness.ui.perform

import android.widget.TextView
import androidx.navigation.Navigation
import app.di.ActionPerformWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The rest timer sheet of a running workout: started, it counts down in the sheet and the header; paused, it stops. */
@RunWith(RobolectricTestRunner::class)
class RestTimerDialogFragmentTest {
    @Test
    fun startCountsDownAndPauseStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the rest beep "plays"
        val main = MainScreen.open(syncContent = true).second
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(ActionPerformWorkout("Full Body Foundations", null, "wo-full-body", WorkoutSessionType.Athlete, null, "explore"))
        val perform = Screens.await { host.childFragmentManager.primaryNavigationFragment as? PerformWorkoutFragment }
        Screens.await { perform.viewModel.workoutSection.cards.value?.isNotEmpty() }

        perform.requireView().findViewById<TextView>(R.id.restTimerButton).performClick()
        // The sheet is added asynchronously, so the test waits until it has a view.
        val sheet = Screens.await { perform.childFragmentManager.fragments.filterIsInstance<RestTimerDialogFragment>().firstOrNull()?.view }
        val start = sheet.findViewById<TextView>(R.id.actionButton)
        assertEquals(main.getString(R.string.timer_start), start.text)
        start.performClick()
        // Five seconds of looper time let the countdown tick.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Any running state with no more than 55000 ms left passes, whatever ticks the five idle
        // seconds produced.
        Screens.await { perform.viewModel.restTimer.value?.takeIf { it.isRunning && it.timeLeft <= 55000 } }
        assertEquals(main.getString(R.string.timer_pause), start.text)
        val header = perform.requireView().findViewById<TextView>(R.id.restTimerButton).text.toString()
        // The pattern accepts 00:50 to 00:59, the window that 55000 ms or less could show after a
        // few seconds.
        assertTrue(header, header.matches(Regex("00:5\\d"))) // the header shows the time left

        start.performClick()
        Screens.await { perform.viewModel.restTimer.value?.takeIf { !it.isRunning } }
        // The timer's own flag is checked as well as the value the wait saw.
        assertFalse(perform.viewModel.restTimer.isRunning)
        assertEquals(main.getString(R.string.timer_start), start.text)
    }
}
