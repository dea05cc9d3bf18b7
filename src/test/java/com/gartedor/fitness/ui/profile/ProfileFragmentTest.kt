package com.gartedor.fitness.ui.profile

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import color.toColorLong
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.intro.AppIntroActivity
import com.gartedor.fitness.ui.profile.presentation.ProfileViewModel
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The profile tab: the user's name and loyalty points (from the stub server's points endpoint), and its actions. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Test
    fun profileTabShowsTheUserAndTheirPoints() {
        val app = SignedInMain()
        assertEquals(R.id.profileFragment, app.nav.currentDestination!!.id)
        app.awaitText("Ann Lee")
        val texts = app.texts()
        assertTrue(texts.toString(), app.main.getString(R.string.profile_xp_value_format, 120) in texts)
        assertTrue(texts.toString(), app.main.getString(R.string.profile_xp_to_go_format, 879) in texts)
        // The header's colours are the served tier's (the stub server's Member tier: white hero text).
        val host = app.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val profile = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[ProfileViewModel::class.java]
        val tier = Screens.await { profile.state.value.profileUserContent.loyaltyTierColours.takeIf { it.heroTextColour.colorHex.isNotEmpty() } }
        assertEquals(Color.White, tier.heroTextColour.toColorLong())
    }

    /** Tapping the points opens their history, which stays once the sheet has moved down. */
    @Test
    fun tappingThePointsOpensTheirHistory() {
        val app = SignedInMain()
        app.awaitText("Ann Lee")
        app.tap("120")
        app.idle(3000)
        assertTrue(app.texts().toString(), app.main.getString(R.string.common_history_title) in app.texts())
    }

    /** Support opens the chat of the signed-in user (the Intercom messenger). */
    @Test
    fun supportOpensTheMessenger() {
        val app = SignedInMain()
        Intercom.client().hideIntercom()
        app.tap(app.main.getString(R.string.profile_tab_support))
        assertTrue(Intercom.client().isMessengerVisible)
    }

    @Test
    fun logOutAsksFirstAndReturnsToTheIntro() {
        val app = SignedInMain()
        app.tap(app.main.getString(R.string.logout))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Screens.await {
            generateSequence { shadowOf(app.main.application).nextStartedActivity }
                .firstOrNull { it.component?.className == AppIntroActivity::class.java.name }
        }
        assertNull(app.signIn.component.userDetailRepository().load())
    }
}
