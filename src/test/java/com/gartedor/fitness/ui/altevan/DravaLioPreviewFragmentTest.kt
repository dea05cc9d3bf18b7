package com.gartedor.fitness.ui.altevan

import android.view.View
import androidx.navigation.Navigation
import app.di.ActionViewDravaLio
import app.personaltrainer.ui.PersonalTrainerVideoArgs
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A synced community workout: its preview with the author's links, then started into its video. */
@RunWith(RobolectricTestRunner::class)
class DravaLioPreviewFragmentTest {
    @Test
    fun previewShowsTheAuthorsLinksAndStartOpensTheVideo() {
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        nav.navigate(ActionViewDravaLio("com-1", "", "explore"))
        val preview = Screens.await { host.childFragmentManager.primaryNavigationFragment as? DravaLioPreviewFragment }
        Screens.await { preview.workoutViewModel.currentViewState is WorkoutPreviewViewState.Content<*> }
        val binding = Screens.await { preview.binding?.takeIf { it.linearLayout.visibility == View.VISIBLE } }
        assertEquals(listOf("https://social.invalid/samrivera"), binding.socialFollowView.socialLink)

        binding.primaryButton.performClick()
        Screens.await { nav.currentDestination?.id == R.id.personalTrainerVideoFragment }
        assertEquals("com-1", PersonalTrainerVideoArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).workout.id)
    }
}
