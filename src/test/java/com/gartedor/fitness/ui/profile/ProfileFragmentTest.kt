package com.gartedor.fitness.ui.profile

import com.gartedor.fitness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile tab: the user's name and loyalty points (from the stub server's points endpoint). */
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
    }
}
