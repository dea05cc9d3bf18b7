/*
 * Checks the terms flow after content sync. The main screen starts UserAgreementActivity for
 * version 1 terms, and accepting them saves that version. The result is handed back to the main
 * screen by hand.
 */
package com.gartedor.fitness.ui.agreements

import com.gartedor.fitness.ui.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgreementActivityTest {
    /** The synced terms (stubs/server/content.json) are version 1; a new user has accepted none. */
    @Test
    fun theMainScreenAsksForNewTermsAndAcceptingSavesTheirVersion() {
        val (signIn, main) = MainScreen.open(syncContent = true)
        val ask = MainScreen.awaitStarted(main, UserAgreementActivity::class.java)

        // The agreement screen is built from the intent that the main screen started, so it gets
        // the same terms extras.
        val terms = Robolectric.buildActivity(UserAgreementActivity::class.java, ask).setup().get()
        terms.binding.primaryButton.performClick()
        // Robolectric does not return activity results by itself. receiveResult delivers the
        // agreement screen's result code and data to the main screen.
        shadowOf(main).receiveResult(ask, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)

        assertEquals(1, signIn.component.userSettingRepositoryProvider.get().getTermsAndConditionsVersion())
    }
}
