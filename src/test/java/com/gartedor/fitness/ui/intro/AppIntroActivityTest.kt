/*
 * Signs in, builds the intro activity and clicks each button in turn, comparing the target class
 * of the intent Robolectric recorded. Reading nextStartedActivity removes that intent, so the
 * second check sees only the second button's start.
 */
package com.gartedor.fitness.ui.intro

import android.widget.Button
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The intro pager's two buttons lead to log in and create account. */
@RunWith(RobolectricTestRunner::class)
class AppIntroActivityTest {
    @Test
    fun introButtonsOpenLoginAndCreateAccount() {
        // The sign-in result is not used; only the state it sets up matters before the activity is
        // built.
        Screens.signIn()
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.intro_end_button).performClick()
        assertEquals(LoginActivity::class.java.name, Screens.await { shadowOf(activity).nextStartedActivity }.component!!.className)
        activity.findViewById<Button>(R.id.intro_start_button).performClick()
        assertEquals(CreateAccountActivity::class.java.name, Screens.await { shadowOf(activity).nextStartedActivity }.component!!.className)
    }
}
