/*
 * Drives the Explore tab through ExploreTab to a plan's preview, presses the header's video
 * button, and checks two things: the navigation destination, and the media item loaded into the
 * video fragment's player.
 */
package com.gartedor.fitness.ui.explore

import com.gartedor.fitness.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video button of a plan's preview header plays the plan's hero video. */
@RunWith(RobolectricTestRunner::class)
class ExploreVideoPlayerFragmentTest {
    @Test
    fun thePlanHeaderPlaysItsHeroVideo() {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")

        // The button is looked up on the whole activity, so the preview opened by tap must already
        // be laid out; settle then lets the navigation finish.
        explore.main.findViewById<android.view.View>(R.id.header_check_something_button).performClick()
        explore.settle()

        assertEquals(R.id.exploreVideoPlayerFragment, explore.nav.currentDestination?.id)
        val fragment = explore.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExploreVideoPlayerFragment
        assertEquals("https://media.invalid/vid-hero-1.m3u8",
            fragment.player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
