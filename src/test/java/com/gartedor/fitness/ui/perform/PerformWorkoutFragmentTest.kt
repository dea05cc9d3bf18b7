/*
 * Covers the perform screen of the synced full body workout under native graphics. A shared helper
 * opens the preview, waits for its content and starts the workout, then returns the activity, nav
 * host and perform fragment once the cards show. One test logs one set and finishes early. It
 * checks the summary in the navigation arguments and that the summary screen lays out its rows
 * inside itself and clear of the header. The other test returns from an exercise explanation, then
 * holds and lets go of a card's drag bar, checking that the other sections hide and show again.
 */
package com.gartedor.fitness.ui.perform

import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewSetsAndRepsDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** A synced athlete workout, started from its preview: one set logged, finished early, summary, back home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the summary's texts take their real heights
class PerformWorkoutFragmentTest {
    /**
     * Each of the 50 rounds idles the main looper and sleeps 20 ms, about a second in all, so
     * results from other threads can land.
     */
    private fun idle() = repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * Only shown views are returned, because isShown also checks ancestors. A match is returned
     * whole, without searching inside it.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id && root.isShown) listOf(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } }.orEmpty()

    /** Opens the synced athlete workout's preview from the main screen and starts it, once its cards show. */
    private fun startWorkout() = run {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the rest beep "plays"
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        nav.navigate(ViewSetsAndRepsDirections(null, "wo-full-body", "explore"))
        // Start is tapped only once the preview's view state is Content.
        Screens.await { (host.childFragmentManager.primaryNavigationFragment as? SetsAndRepsWorkoutPreviewFragment)
            ?.takeIf { it.workoutViewModel.currentViewState is com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState.Content<*> } }
            .binding!!.primaryButton.performClick()
        val perform = Screens.await { host.childFragmentManager.primaryNavigationFragment as? PerformWorkoutFragment }
        // Cards arrive after the fragment does, so the test also waits for a non-empty card list.
        Screens.await { perform.viewModel.workoutSection.cards.value?.isNotEmpty() }
        idle()
        // Each test takes the activity, nav host fragment and perform fragment apart from this
        // Triple.
        Triple(main, host, perform)
    }

    @Test
    fun logASetFinishEarlyAndGoBackHome() {
        val (main, host, perform) = startWorkout()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)


        views(perform.requireView().findViewById(R.id.mainList), R.id.actionButton).first().performClick() // Air Squat
        idle()
        views(perform.requireView(), R.id.followButton).single().performClick() // first set, at its target
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // finish as is
        // This destination is reached only after the finish has gone through.
        Screens.await { nav.currentDestination?.id == R.id.cyvoVanFragment }

        // The summary is read from the destination's arguments, so these checks see exactly what
        // the perform screen handed on.
        val summary = WorkoutCompletedFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).summary
        assertEquals("Full Body Foundations", summary.dayName)
        // single() fails if Air Squat is missing or appears more than once across all step
        // results.
        val squat = summary.exercises.flatMap { it.stepResults }.single { it.name == "Air Squat" }
        assertEquals(listOf(true, false, false), squat.results.map { it.isCompleted }) // one of its three sets logged
        idle()
        // The fragment can become primary after the destination changes, so the test waits for it.
        val done = Screens.await { host.childFragmentManager.primaryNavigationFragment as? WorkoutCompletedFragment }
        assertTrue(done.requireView().isShown)
        val v = done.requireView() // its duration, percentage and first exercise row show on the screen below the header
        val header = Screens.bounds(v.findViewById(R.id.appBarLayoutView))
        // The rows checked are the duration, the completion percentage and the first row of the
        // exercise list.
        for (row in listOf<View>(v.findViewById(R.id.durationView), v.findViewById(R.id.percentageCompletedView), v.findViewById<ViewGroup>(R.id.exerciseListView).getChildAt(0)))
            // Each row needs a non-empty area, must lie inside the screen's own bounds and must
            // share no pixels with the header. The failure message names both rectangles.
            Screens.bounds(row).let { assertTrue("$it under $header", !it.isEmpty && Screens.bounds(v).contains(it) && !Rect.intersects(it, header)) }
        // Close leaves the summary and goes to the home destination.
        done.requireView().findViewById<View>(R.id.closeButton).performClick()
        Screens.await { nav.currentDestination?.id == R.id.homeFragment }
    }

    /** Back from a card's exercise explanation, a card's drag bar held and let go: the other sections show again. */
    @Test
    fun aCardHeldAndLetGoAfterItsExplanationShowsTheOtherSectionsAgain() {
        val (main, host, perform) = startWorkout()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        views(perform.requireView().findViewById(R.id.mainList), R.id.actionButton).first().performClick() // Air Squat
        idle()
        // The badge on the opened card opens that exercise's explanation.
        views(perform.requireView(), R.id.badgeIcon).single().performClick() // its explanation
        Screens.await { nav.currentDestination?.id == R.id.exerciseExplanationFragment }
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        // Back is complete only once the perform fragment has a view and is resumed again.
        Screens.await { perform.view?.takeIf { perform.isResumed } }
        idle()

        val v = perform.requireView()
        val list = v.findViewById<RecyclerView>(R.id.mainList)
        // The first shown drag bar belongs to the opened card, the only drag bar expected to be
        // shown.
        val bar = views(list, R.id.drag_bar).first()
        bar.performLongClick() // held: the other sections hide while it is dragged
        idle()
        // The cool-down section stands for the hidden sections while the bar is held.
        assertFalse(v.findViewById<View>(R.id.coolDownContainer).isShown)
        // The list's window position is subtracted from the bar's centre, giving the point in the
        // list's own coordinates that its touch dispatch expects.
        val (x, y) = IntArray(2).also(list::getLocationInWindow).let { Screens.bounds(bar).run { exactCenterX() - it[0] to exactCenterY() - it[1] } }
        val time = SystemClock.uptimeMillis()
        // A lone up event, with its down time equal to its event time, ends the hold without any
        // move.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0)) // let go
        // One second of looper time lets the release and its animations finish before the sections
        // are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idle()
        for (id in listOf(R.id.warmUpList, R.id.coolDownContainer)) assertTrue(v.findViewById<View>(id).isShown)
    }
}
