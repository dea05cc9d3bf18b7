/*
 * Drives the main screen end to end on a signed-in user. It resumes a workout after the activity
 * is recreated, refreshes the access token on each resume and syncs content on open. Helpers walk
 * the view tree and wait for the workout fragment to fill its cards before any tap.
 */
package com.gartedor.fitness.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import app.auth.CredentialsManager
import app.di.ViewSetsAndRepsDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Date
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs the main looper about fifty times, 20 ms apart, so that database and server answers in
     * flight land.
     */
    private fun idle() = repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * Collects shown views with the given id depth first. A match is returned without searching
     * its children, and hidden views are skipped.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id && root.isShown) listOf(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } }.orEmpty()

    /**
     * Waits until the nav host's primary fragment is a PerformWorkoutFragment, then until its card
     * list is non-empty. It idles once more so the list is laid out before clicks.
     */
    private fun perform(main: MainActivity) = Screens.await {
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
            as? PerformWorkoutFragment
    }.also { p -> Screens.await { p.viewModel.workoutSection.cards.value?.isNotEmpty() }; idle() }

    /** A workout left in progress (one set logged) is resumed, with that set, when the main screen opens again. */
    @Test
    fun anInProgressWorkoutIsResumedWhenMainOpensAgain() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the rest beep "plays"
        val main = MainScreen.open(syncContent = true).second
        // The arguments open "wo-full-body" as if from explore. The first argument is null.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(ViewSetsAndRepsDirections(null, "wo-full-body", "explore"))
        // The start button works only after the preview reaches its Content state. Earlier states
        // would ignore or fail the click.
        Screens.await { (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as? SetsAndRepsWorkoutPreviewFragment)?.takeIf { it.workoutViewModel.currentViewState is WorkoutPreviewViewState.Content<*> } }
            .binding!!.primaryButton.performClick()
        val started = perform(main)
        views(started.requireView().findViewById(R.id.mainList), R.id.actionButton).first().performClick() // Air Squat
        idle()
        views(started.requireView(), R.id.followButton).single().performClick() // its first set
        idle()
        // The session uuid is taken before finishing, so the recreated screen can be matched
        // against it.
        val session = started.viewModel.workoutSession.uuid
        main.finish()
        // Idling after finish lets the in-progress session be saved before the new activity is
        // built.
        idle()

        // A new MainActivity stands for reopening the app. perform() waits for the resumed workout
        // fragment.
        val resumed = perform(Robolectric.buildActivity(MainActivity::class.java).setup().get()).viewModel
        assertEquals(session, resumed.workoutSession.uuid)
        val squat = resumed.createWorkoutSummary().exercises.flatMap { it.stepResults }.single { it.name == "Air Squat" }
        // Air Squat has three sets, and only the one logged set is completed: [true, false,
        // false].
        assertEquals(listOf(true, false, false), squat.results.map { it.isCompleted })
    }

    /** Every resume of the main screen refreshes the session with the stored refresh token and saves the new tokens. */
    @Test
    fun resumingTheMainScreenRefreshesTheAccessToken() {
        val signIn = Screens.signIn()
        signIn.signedInController()
        // A saved date of birth marks onboarding as done, so the main screen opens instead of
        // onboarding.
        signIn.component.userSettingRepositoryProvider.get().setDateOfBirth(Date(0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn.settle() // the start's own refresh
        val store = signIn.component.userDetailRepository()
        // This is the token stored after the start's own refresh has settled, so only the resume
        // can change it.
        val before = store.load()!!.first.accessToken

        main.pause().resume()

        // Waits until the stored access token differs from before, then returns the new value.
        val after = Screens.await { store.load()!!.first.accessToken.takeIf { it != before } }
        // The stored token must equal the one held by the live credentials manager, so memory and
        // store agree.
        assertEquals(after, (main.get().session.userController.authenticatedUser.authRequests as CredentialsManager).getCredentials().accessToken)
    }

    /** Opening the main screen refreshes the content: the stub server's authors reach the content database. */
    @Test
    fun openingTheMainScreenRefreshesTheContent() {
        val (signIn, _) = MainScreen.open()
        // Each poll reads the author table under runBlocking. The wait ends once the server's
        // authors are stored.
        Screens.await { runBlocking { signIn.component.authorDataRepository().getAllAuthors() }.isNotEmpty() }
    }
}
