package com.gartedor.fitness.ui.loyalty

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.SignedInMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty overview, opened from the profile's actions, with the club content of the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyOverviewFragmentTest {
    @Test
    fun overviewFromTheProfileShowsTheClubContent() {
        val app = SignedInMain()
        app.tap(app.main.getString(R.string.profile_tab_loyalty_overview))
        assertEquals(R.id.loyaltyOverviewFragment, app.nav.currentDestination!!.id)
        app.awaitText("Complete a workout")
    }
}
