package com.gartedor.fitness.ui.splash

import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.intro.AppIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher screen routes by the stored session: a new user to the intro, a logged-in user to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun next(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Screens.await { shadowOf(splash).nextStartedActivity }.component!!.className
    }

    @Test
    fun newUserSeesTheIntroAndALoggedInUserTheMainScreen() {
        val signIn = Screens.signIn()
        assertEquals(AppIntroActivity::class.java.name, next())
        signIn.signedInController()
        assertEquals(MainActivity::class.java.name, next())
    }
}
