package com.gartedor.fitness.ui

import android.app.Activity
import android.content.Intent
import app.run.SignIn
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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

    /** Waits until [activity] has started an activity of [type]: its intent. */
    fun awaitStarted(activity: Activity, type: Class<*>): Intent = Screens.await {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }
}
