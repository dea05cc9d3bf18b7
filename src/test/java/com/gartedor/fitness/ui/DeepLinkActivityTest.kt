/*
 * Covers in-app links. A workout link sent to DeepLinkActivity moves the existing main screen to
 * the sets-and-reps preview. Every link string the code names must resolve to DeepLinkActivity
 * through the manifest and match a deep link in the main screen's navigation graph.
 */
package com.gartedor.fitness.ui

import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import com.gartedor.fitness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun aWorkoutLinkOpensTheWorkoutsSetsAndRepsPreviewOnTheMainScreen() {
        // Content is synced first so that the workout "wo-full-body" exists in the content
        // database.
        val (_, main) = MainScreen.open(syncContent = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gartedor://fitness/view/workout/wo-full-body"))
        // The link goes to a separately built DeepLinkActivity. The main screen's controller is
        // the one expected to change.
        Robolectric.buildActivity(DeepLinkActivity::class.java, link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()

        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        // Navigation finishes on later looper turns, so the test waits instead of asserting at
        // once.
        Screens.await { nav.currentDestination?.id == R.id.setsAndRepsFragment }
        // The last path segment of the link arrives as the "dayId" argument.
        assertEquals("wo-full-body", nav.currentBackStackEntry!!.arguments!!.getString("dayId"))
    }

    /** Each in-app link the code names reaches DeepLinkActivity (manifest) and a destination of the main screen's graph. */
    @Test
    fun everyLinkTheCodeNamesIsInTheManifestAndTheGraph() {
        val (_, main) = MainScreen.open()
        val graph = Navigation.findNavController(main, R.id.nav_host_fragment).graph
        listOf("gartedor://forceupdate", "gartedor://gartedor66/onboarding", "gartedor://gartedor66/progress-screen/progress",
            "gartedor://gartedor66/progress-screen/progress/c-1", "gartedor://fitness/view/tab/progress-legacy",
            "exampleapp://progress/home", "exampleapp://campaign.example/onboarding").map(Uri::parse).forEach {
            val link = Intent(Intent.ACTION_VIEW, it).setPackage(main.packageName)
            // setPackage limits resolution to this app. The link is the assertion message, so a
            // failure names the missing link.
            assertEquals("$it", DeepLinkActivity::class.java.name, main.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
            // hasDeepLink matches the URI against the graph's deep-link patterns. A path with an
            // id, such as .../progress/c-1, must match a pattern with an argument.
            assertTrue("$it", graph.hasDeepLink(it))
        }
    }
}
