/*
 * Drives a community workout end to end inside the main activity. It navigates to the preview,
 * waits for its content state and visible layout, starts the video screen from the primary button,
 * stops it through the back-press dialog and lands on the completed screen. Each step finds the
 * current screen as the nav host's primary navigation fragment, so the steps only work in this
 * order.
 */
package com.gartedor.fitness.ui.communityworkouts

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.di.ActionViewCommunityWorkout
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A synced community workout: its preview with the author's links, started into its video, stopped, its summary. */
@RunWith(RobolectricTestRunner::class)
class CommunityWorkoutPreviewFragmentTest {
    @Test
    fun previewStartStopAndSummary() {
        // Content is opened with sync on; the pair's second element is the main activity holding
        // the nav host.
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        nav.navigate(ActionViewCommunityWorkout("com-1", "", "explore"))
        // The safe cast gives null until the preview is the primary fragment, so the lookup is
        // awaited.
        val preview = Screens.await { host.childFragmentManager.primaryNavigationFragment as? CommunityWorkoutPreviewFragment }
        Screens.await { preview.workoutViewModel.currentViewState is WorkoutPreviewViewState.Content<*> }
        // The binding is used only once its linear layout is visible, so the social links are read
        // after the content is bound.
        val binding = Screens.await { preview.binding?.takeIf { it.linearLayout.visibility == View.VISIBLE } }
        assertEquals(listOf("https://social.invalid/samrivera"), binding.socialFollowView.socialLink)

        binding.primaryButton.performClick()
        val video = Screens.await { host.childFragmentManager.primaryNavigationFragment as? PersonalTrainerVideoFragment }
        // The video screen carries the same workout id the navigation action was given.
        assertEquals("com-1", video.viewModelArgs.workout.id)
        // Reading workoutSession may throw before the session exists; runCatching turns that into
        // null for await.
        Screens.await { runCatching { video.communityViewModelValue.workoutSession }.getOrNull() }
        main.onBackPressedDispatcher.onBackPressed() // asks whether to stop
        // The neutral button of the latest dialog is the one that stops the workout here.
        Screens.await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Screens.await { nav.currentDestination?.id == R.id.alteVanCompletedFragment }
        val summary = Screens.await { host.childFragmentManager.primaryNavigationFragment as? CommunityWorkoutsCompletedFragment }
        // The summary names the author whose link the preview showed.
        assertEquals("Sam Rivera", Screens.await { summary.view }.findViewById<TextView>(R.id.trainerNameText).text.toString())
    }
}
