package com.gartedor.fitness.ui.loyalty

import app.result.Result
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.profile.SignedInMain
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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

    /**
     * Joining (the overview's button) saves the loyalty consent and returns to the profile; the member's opt-out
     * question, open as the screen turns (its activity recreated), goes with its screen.
     */
    @Test
    fun joiningSavesTheLoyaltyConsent() {
        val app = SignedInMain()
        app.tap(app.main.getString(R.string.profile_tab_loyalty_overview))
        app.tap(app.main.getString(R.string.muk_loyalty_overview_button).uppercase())
        Screens.await { app.nav.currentDestination!!.id == R.id.profileFragment }
        val consent = runBlocking { app.signIn.component.loyaltyRemoteConfigProvider.get().invoke() }
        assertEquals(Result.Success(LoyaltyConsentStatus.OPTED_IN), consent)
        app.tap(app.main.getString(R.string.profile_tab_loyalty_overview))
        app.tap(app.main.getString(R.string.loyalty_opt_out))
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question.isShowing)
        app.main.recreate()
        app.idle()
        assertFalse(question.isShowing)
    }
}
