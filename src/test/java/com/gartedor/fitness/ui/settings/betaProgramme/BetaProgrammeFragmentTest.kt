package com.gartedor.fitness.ui.settings.betaProgramme

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.SignedInMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The beta programme ("labs" on the profile): its page with the feedback link. */
@RunWith(RobolectricTestRunner::class)
class BetaProgrammeFragmentTest {
    @Test
    fun labsOpensTheBetaProgramme() {
        val app = SignedInMain()
        app.tap(app.main.getString(R.string.labs_title))
        assertEquals(R.id.nav_profile_account, app.nav.currentDestination!!.id)
        app.awaitText(app.main.getString(R.string.progress_beta_about))
    }
}
