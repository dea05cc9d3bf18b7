package com.gartedor.fitness.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import app.run.SignIn
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.ProgressTab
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

    /** The first start shows "what's new" over the first screen (the explore home): its continue returns there. */
    fun pastWhatsNew(main: MainActivity): MainActivity = main.also {
        if (Navigation.findNavController(it, R.id.nav_host_fragment).currentDestination?.id == R.id.evnoTraFragment)
            Screens.await { it.findViewById<View>(R.id.nextButton) }.performClick()
    }

    /** Taps the bottom bar's My workouts (the custom home), its menu button and then the button under the label [label]
     * (create a plan or log a workout): the started editor's intent. */
    fun openCustomEditor(main: MainActivity, label: Int, editor: Class<*>): Intent {
        main.findViewById<View>(R.id.savedWorkoutsFragment).performClick()
        Screens.await { main.findViewById<View>(R.id.custom_home_tertiary_fab) }.performClick()
        val text = Screens.await { ProgressTab.find(main.window.decorView) { it is TextView && it.isShown && it.text == main.getString(label) } }
        (text.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(text) + 1) }.performClick()
        return awaitStarted(main, editor)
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
