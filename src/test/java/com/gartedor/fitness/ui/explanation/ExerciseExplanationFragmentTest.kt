package com.gartedor.fitness.ui.explanation

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An exercise of the sets-and-reps preview opens the workout's explanations at that exercise. */
@RunWith(RobolectricTestRunner::class)
class ExerciseExplanationFragmentTest {
    @Test
    fun anExerciseOfThePreviewOpensItsExplanation() {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")
        explore.tap("Full Body Foundations")

        explore.tap("Dumbbell Lunge")

        assertEquals(R.id.exerciseExplanationFragment, explore.nav.currentDestination?.id)
        explore.text("Full Body Foundations")
        explore.text("Dumbbell Lunge")
        val fragment = explore.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExerciseExplanationFragment
        assertEquals("Dumbbell Lunge", fragment.adapter.items[fragment.adapter.selectedPosition].name)

        // The exercise has an explanation video: the pages are its video, its transcript and its movement loop.
        assertEquals(listOf(ExplanationPage.Athlete, ExplanationPage.Transcript, ExplanationPage.Motion), fragment.pageAdapter.pages.toList())
        assertTrue(fragment.childFragmentManager.fragments.filterIsInstance<ExplanationVideoFragment>().single().isResumed)
        fragment.binding!!.viewPager.currentItem = 2
        explore.settle()
        assertTrue(fragment.childFragmentManager.fragments.filterIsInstance<MotionExplanationFragment>().single().isResumed)
    }

    /** The athlete page of an exercise plays that exercise's video, and its up-next names the exercise after it. */
    @Test
    fun theAthleteVideoIsTheOpenedExercisesAndUpNextTheFollowingOne() {
        val (explore, video) = openAthleteVideo("Push-up")
        assertEquals("https://media.invalid/vid-ex-pushup-explain.m3u8", (video.player.source as ExplanationMediaSource.Vod).url)

        video.binding.controlsLayout.menuButton.performClick()
        explore.settle()
        assertEquals("Dumbbell Lunge", video.binding.upNextView.binding.primaryTextView.text.toString())
    }

    /** Up-next on the last exercise shows the replay controls: back to the previous exercise, no next one. */
    @Test
    fun theLastExercisesReplayControlsOfferThePreviousExercise() {
        val (explore, video) = openAthleteVideo("Dumbbell Lunge")
        video.binding.controlsLayout.menuButton.performClick()
        explore.settle()

        val controls = video.binding.upNextView.binding
        assertTrue(controls.rightButton.isShown)
        assertTrue(controls.rightButton.isEnabled) // previous
        assertFalse(controls.centerButton.isEnabled) // next
    }

    private fun openAthleteVideo(exercise: String): Pair<ExploreTab, ExplanationVideoFragment> {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")
        explore.tap("Full Body Foundations")
        explore.tap(exercise)
        val fragment = explore.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExerciseExplanationFragment
        return explore to fragment.childFragmentManager.fragments.filterIsInstance<ExplanationVideoFragment>().single()
    }
}
