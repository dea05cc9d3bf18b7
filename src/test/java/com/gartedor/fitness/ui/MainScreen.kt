package com.gartedor.fitness.ui

import android.app.Activity
import android.content.Intent
import app.run.SignIn
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A signed-in user past onboarding (date of birth saved, as the onboarding saves it) opening the main screen. */
object MainScreen {
    fun open(syncContent: Boolean = false): Pair<SignIn, MainActivity> {
        val signIn = Screens.signIn()
        signIn.signedInController()
        signIn.component.userSettingRepositoryProvider.get().setDateOfBirth(Date(0))
        if (syncContent) {
            var done: Boolean? = null
            signIn.component.createUserSettingsProvider.get().refresh { done = it }
            Screens.await { done?.let { true } }
        }
        return signIn to Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Waits (up to 30 s: the toggle and content answers of a busy machine) until [activity] has started a [type]. */
    fun awaitStarted(activity: Activity, type: Class<*>): Intent {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no ${type.simpleName} started")
    }
}
