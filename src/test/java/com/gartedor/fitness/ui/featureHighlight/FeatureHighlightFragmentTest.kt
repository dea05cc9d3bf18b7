/*
 * Opens the main screen and waits until the destination is evnoTraFragment. A touch on its next
 * button must then return navigation to homeFragment at once, since no wait separates the touch
 * from the assertion.
 */
package com.gartedor.fitness.ui.featureHighlight

import androidx.navigation.Navigation
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureHighlightFragmentTest {
    @Test
    fun theFirstStartShowsWhatsNewAndContinueReturnsToTheExploreHome() {
        val (_, main) = MainScreen.open()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        Screens.await { nav.currentDestination?.id == R.id.evnoTraFragment }

        Screens.touch(main.findViewById(R.id.nextButton))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }
}
