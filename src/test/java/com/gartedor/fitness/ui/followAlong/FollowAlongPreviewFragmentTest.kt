package com.gartedor.fitness.ui.followAlong

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.binding.FollowAlongBinding2
import app.di.ActionViewFollowAlong
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.common.CircleImageView
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** A synced follow-along workout: its preview, started, its player's controls, stopped from the video screen, its summary. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the summary's table columns share the width by their titles' real text widths
class FollowAlongPreviewFragmentTest {
    @Test
    fun startTheFollowAlongUseItsControlsStopItAndSeeTheSummary() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the rest beep "plays"
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun <T> screen(type: Class<T>) = Screens.await { type.cast(host.childFragmentManager.primaryNavigationFragment.takeIf(type::isInstance)) }

        nav.navigate(ActionViewFollowAlong("dv-follow-1", "", "explore"))
        val preview = screen(FollowAlongPreviewFragment::class.java)
        Screens.await { preview.viewModel.currentViewState is WorkoutPreviewViewState.Content<*> }
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        val steps = Screens.await { texts(preview.binding!!.exerciseList).takeIf { it.isNotEmpty() } }
        assertTrue(steps.toString(), "Cat-cow" in steps) // its exercises
        preview.binding!!.primaryButton.performClick()

        val perform = screen(PerformFollowAlongWorkoutFragment::class.java)
        assertEquals("dv-follow-1", perform.args.workout.id)
        Screens.await { runCatching { perform.viewModel.workoutSession }.getOrNull() }
        // The player runs through the screen's handlers: its step, countdown and controls show, and
        // the controls act on the player (the stub video loads nothing, so positions are the seeks').
        val b = perform.binding
        val timer = b.timerBinding
        val controls = FollowAlongBinding2.bind(b.root).controlsLayout
        val exo = perform.player.exoPlayer
        Screens.await { b.stepTitleView.text.toString() == "Arm circles" }
        assertEquals("00:00 / 00:30", timer.elapsedView.text.toString())
        assertTrue(exo.playWhenReady && controls.toggleButton.isSelected)
        controls.toggleButton.performClick() // pause
        assertTrue(!exo.playWhenReady && !controls.toggleButton.isSelected)
        controls.restartButton.performClick() // play
        assertTrue(exo.playWhenReady)
        fun tap(button: View, position: Long) = button.performClick().also { assertEquals(position, exo.currentPosition) }
        fun doubleTap(side: Float, position: Long) { // on the video's left or right half, above the controls
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                b.root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, side * b.root.width, 4f, 0))
            }
            assertEquals(position, exo.currentPosition)
        }
        doubleTap(0.75f, 5000)
        doubleTap(0.25f, 0)
        tap(timer.previousButton, 30000) // skip ahead
        doubleTap(0.75f, 35000)
        assertEquals("Rest", b.stepTitleView.text.toString())
        tap(controls.nextButton, 45000)
        main.onBackPressedDispatcher.onBackPressed() // asks whether to stop
        Screens.await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()

        val summary = screen(FollowAlongWorkoutCompletedFragment::class.java)
        Screens.await { summary.view }
        assertEquals("Morning Mobility Flow", summary.requireView().findViewById<TextView>(R.id.workoutSummaryTitleBarView).text.toString())
        fun cells(v: View): List<TextView> = (v as? TextView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } }.orEmpty()
        val table = cells(summary.requireView().findViewById(R.id.workoutTableView))
        for (name in listOf("Cat-cow", "World's greatest stretch")) // its completed exercises' rows show on the screen
            Screens.bounds(table.single { it.text.toString() == name }).let { assertTrue("$name at $it", !it.isEmpty && Screens.bounds(summary.requireView()).contains(it)) }
    }

    /** Opens the follow-along's preview from the main screen and starts it: the main screen and the follow-along screen. */
    private fun startFollowAlong() = run {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the rest beep "plays"
        val main = MainScreen.open(syncContent = true).second
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(ActionViewFollowAlong("dv-follow-1", "", "explore"))
        val preview = Screens.await { host.childFragmentManager.primaryNavigationFragment as? FollowAlongPreviewFragment }
        Screens.await { preview.viewModel.currentViewState is WorkoutPreviewViewState.Content<*> }
        preview.binding!!.primaryButton.performClick()
        main to Screens.await { host.childFragmentManager.primaryNavigationFragment as? PerformFollowAlongWorkoutFragment }
    }

    @Test
    fun theExerciseTimerCircleIsOutlinedNotFilledWithItsBorderColour() {
        val (main, perform) = startFollowAlong()
        val b = perform.binding
        Screens.await { b.stepTitleView.text.toString() == "Arm circles" }
        val circle = b.timerView.findViewById<View>(R.id.timerCircle)
        val bitmap = Bitmap.createBitmap(circle.width, circle.height, Bitmap.Config.ARGB_8888).also { circle.draw(Canvas(it)) }
        // Above the countdown, inside the 2dp border: the circle's background, not its border colour.
        assertEquals(main.getColor(R.color.background_base), bitmap.getPixel(circle.width / 2, circle.height / 8))
    }

    /** On a screen of twice the base density, the exercise ring's countdown takes its own text size, not double it. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun theExerciseRingsCountdownTakesItsTextSizeOnADenseScreen() {
        val (main, perform) = startFollowAlong()
        val b = perform.binding
        Screens.await { b.stepTitleView.text.toString() == "Arm circles" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the ring's text grows to its size in 200 ms
        val ring = b.timerView.findViewById<CircleImageView>(R.id.timerCircle)
        assertEquals(main.resources.getDimension(R.dimen.follow_along_exercise_timer_ring_text_size), ring.textSize!!, 0.5f)
    }

    /** Previous, on an exercise that follows another, goes back to that exercise. */
    @Test
    fun previousGoesBackToTheExerciseJustBefore() {
        val (main, perform) = startFollowAlong()
        Screens.await { runCatching { perform.viewModel.workoutSession }.getOrNull() }
        Screens.await { perform.binding.stepTitleView.text.toString() == "Arm circles" }
        val controls = FollowAlongBinding2.bind(perform.binding.root).controlsLayout
        for (step in listOf("Rest", "Cat-cow", "World's greatest stretch")) {
            perform.binding.timerBinding.previousButton.performClick() // skip ahead
            controls.toggleButton.performClick() // pause and play: the player reports its position
            controls.restartButton.performClick()
            assertEquals(step, perform.binding.stepTitleView.text.toString())
        }
        controls.previousButton.performClick()
        assertEquals(45000L, perform.player.exoPlayer.currentPosition) // Cat-cow's start
    }
}
