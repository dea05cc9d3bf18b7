package com.gartedor.train

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.gartedor.fitness.R
import com.gartedor.train.TrainScreen.clickables
import com.gartedor.train.TrainScreen.frame
import com.gartedor.train.TrainScreen.root
import com.gartedor.train.TrainScreen.startWorkout
import com.gartedor.train.TrainScreen.texts
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import workoutscreen.ScreenState

/**
 * The train screen's own rest timer: ticking the last set of a round (the timer's mode is Auto) opens the sheet with
 * the timer counting down, its pause, skip and edit buttons inside the screen with their words; skip, touched where it
 * lies, closes it, edit turns it into the timer's settings.
 * The sheet's show and hide are tweens that ask for frame after frame: the test pauses Robolectric's frames and moves
 * the clock on in bounded steps, as the progress tab's tests do (so this class runs in a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrainRestTimerTest {
    private fun step(frames: Int = 60) = repeat(frames) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    private fun tap(node: SemanticsNode, frames: Int = 60) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step(frames)
    }

    /** The sheet's button that shows [text] (the timer's buttons write it in capitals). */
    private fun button(train: ComposeView, text: Int): SemanticsNode {
        val label = train.resources.getString(text)
        return clickables(root(train)).first { node -> texts(node).any { it.equals(label, ignoreCase = true) } }
    }

    /** The sheet's button showing [text], after checking that the screen shows it: inside the screen, its words inside it. */
    private fun shown(train: ComposeView, text: Int): SemanticsNode = button(train.also(::frame), text).also { node ->
        val words = node.children.single { texts(it).isNotEmpty() }.boundsInRoot
        assertTrue(!words.isEmpty && node.boundsInRoot.intersect(words) == words && root(train).boundsInRoot.intersect(node.boundsInRoot) == node.boundsInRoot)
    }

    /** Touches the sheet's button showing [text] in its middle, as a finger does. */
    private fun touch(train: ComposeView, text: Int) {
        val at = IntArray(2).also(train::getLocationInWindow)
        val (x, y) = shown(train, text).boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50))
            train.rootView.dispatchTouchEvent(MotionEvent.obtain(time, t, action, at[0] + x, at[1] + y, 0))
        step()
    }

    /** The sheet is open while Material's bottom sheet offers to dismiss it. */
    private fun sheetOpen(train: ComposeView): Boolean {
        fun any(node: SemanticsNode): Boolean = SemanticsActions.Dismiss in node.config || node.children.any(::any)
        return any(root(train))
    }

    /** Ticks the tick boxes of the main part's sets [from] up to [to]. */
    private fun tick(train: ComposeView, from: Int, to: Int) {
        val rows = clickables(root(train)).filter { row -> texts(row).any { it.endsWith(" items") } }
        rows.subList(from, to).forEach { row -> tap(clickables(row).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }) }
    }

    @Test
    fun aFinishedRoundStartsTheRestTimerWhichCountsDownAndIsSkippedOrEditedIntoItsSettings() {
        val (main, train) = startWorkout()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val model = (host.childFragmentManager.primaryNavigationFragment as TrainFragment).trainViewModel
        ShadowChoreographer.setPaused(true)
        step()
        tick(train, 0, 2) // the first round: its air squats and push-ups
        assertTrue(model.tooltipState.value is ScreenState.RestTimer)
        assertTrue(sheetOpen(train))
        step(125) // two seconds
        assertTrue(model.countdownFlow.value.remainingTimeTotalMillis < 60000L)

        shown(train, R.string.rest_timer_pause_button)
        touch(train, R.string.skip_timer_button)
        assertFalse(model.isRestTimerRunning())
        assertFalse(runBlocking { model.restTimerUseCase.getRestTimerConfigurationData() }.isTimerRunning)
        assertFalse(sheetOpen(train))

        tick(train, 2, 4) // the second round
        assertTrue(sheetOpen(train))
        assertTrue(model.isRestTimerRunning())
        touch(train, R.string.rest_timer_edit_button)
        assertFalse(model.isRestTimerRunning())
        tap(button(train, R.string.rest_timer_settings_sound_button_text_on))
        assertFalse(model.legacySettingsHelper.settingsRepository.isRestTimerSoundEnabled())
        button(train, R.string.rest_timer_settings_sound_button_text_off)
    }
}
