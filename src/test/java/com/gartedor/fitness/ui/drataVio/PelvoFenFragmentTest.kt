package com.gartedor.fitness.ui.drataVio

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.di.ActionViewDrataVio
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.drataVio.completed.DrataVioWorkoutCompletedFragment
import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A synced follow-along workout: its preview, started, stopped from the video screen, its summary. */
@RunWith(RobolectricTestRunner::class)
class PelvoFenFragmentTest {
    @Test
    fun startTheFollowAlongStopItAndSeeTheSummary() {
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun <T> screen(type: Class<T>) = Screens.await { type.cast(host.childFragmentManager.primaryNavigationFragment.takeIf(type::isInstance)) }

        nav.navigate(ActionViewDrataVio("dv-follow-1", "", "explore"))
        val preview = screen(PelvoFenFragment::class.java)
        Screens.await { preview.viewModel.currentViewState is WorkoutPreviewViewState.Content<*> }
        preview.binding!!.primaryButton.performClick()

        val perform = screen(PerformDrataVioWorkoutFragment::class.java)
        assertEquals("dv-follow-1", perform.args.workout.id)
        Screens.await { runCatching { perform.viewModel.workoutSession }.getOrNull() }
        main.onBackPressedDispatcher.onBackPressed() // asks whether to stop
        Screens.await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()

        val summary = screen(DrataVioWorkoutCompletedFragment::class.java)
        Screens.await { summary.view }
        assertEquals("Morning Mobility Flow", summary.requireView().findViewById<TextView>(R.id.workoutSummaryTitleBarView).text.toString())
    }
}
