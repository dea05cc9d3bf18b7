/*
 * Runs a new user's onboarding under Robolectric. A signed-in session with its user loaded makes
 * MainActivity start the onboarding, and that started intent is replayed into a real
 * OnBoardingActivity. Each step is answered by clicking a view and then pumping the main looper,
 * and the answers are read back from the user setting repository. One test walks every step and
 * checks the return to MainActivity and the saved answers. The other stops at the notification
 * step and follows its privacy label into the in-app web view.
 */
package com.gartedor.fitness.ui.onboarding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.goal.Gender2
import app.goal.WeightUnit
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.webview.GsWebViewActivity
import onboarding.SelectNotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import repository.UserSettingRepository
import repository.gender2

/** A new user's first start: MainActivity sends them through the onboarding steps, whose answers are saved, and back. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts from its own signed-in
     * controller.
     */
    private val signIn = Screens.signIn().apply { signedInController() }

    /** The onboarding MainActivity starts for a user who has not given their date of birth. */
    private fun onboarding(): OnBoardingActivity {
        // The user is loaded before MainActivity is built, so it can decide at creation to start
        // the onboarding.
        signIn.component.createAuthenticatedUserDetails.get().loadUser2()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Replaying the intent that MainActivity started gives the onboarding the extras the app
        // itself passed.
        return Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * After a click, the main looper runs 25 times with 20 ms pauses, about half a second, so
     * answers posted back from other threads land before the next step.
     */
    private fun OnBoardingActivity.click(id: Int) { findViewById<View>(id).performClick(); repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

    @Test
    fun newUserAnswersTheStepsAndLandsInMain() {
        val onboarding = onboarding()
        // This local shorthand turns each step below into a plain tap on this one activity.
        fun click(id: Int) = onboarding.click(id)

        // Tapping the date field opens a date picker; confirming its preselected date fills the
        // date of birth.
        click(R.id.dob_day_text)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(R.id.control_right_button)
        // The cast is needed for the gender2 extension imported from the repository package.
        val settings = signIn.component.createUserSettingRepository.get() as UserSettingRepository
        // Each gender button stores the choice its label names (prefer not to say reads back as Other).
        for ((id, label, stored) in listOf(Triple(R.id.btn2, R.string.male, Gender2.Male),
                Triple(R.id.gender_button_prefer_not_to_say, R.string.prefer_not_to_say, Gender2.Other),
                Triple(R.id.gender_button_female, R.string.female, Gender2.Female))) {
            // The label is checked before the tap, so a button whose label and stored value
            // disagree fails here.
            assertEquals(onboarding.getString(label), onboarding.findViewById<Button>(id).text.toString())
            click(id)
            // The choice is stored as soon as its button is tapped, before the step is left.
            assertEquals(stored, settings.gender2)
        }
        click(R.id.control_right_button)
        click(R.id.weight_unit_lb)
        click(R.id.control_right_button)
        click(R.id.control_right_button) // marketing: left as is
        click(R.id.control_right_button) // notifications: left as is
        // Moving past the notification step leads to the final screen, whose action button ends
        // the onboarding.
        click(R.id.actionButton)

        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertNotNull(settings.getDateOfBirth())
        // Female is the last of the three taps, so it is the value that must remain.
        assertEquals(Gender2.Female, settings.gender2)
        assertEquals(WeightUnit.Imperial, settings.getWeightUnit())
    }

    /** The privacy notice of the notification step opens in the in-app web view. */
    @Test
    fun notificationStepOpensThePrivacyNoticeInTheWebView() {
        val onboarding = onboarding()
        onboarding.click(R.id.dob_day_text)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Four forward taps pass the date, gender, weight unit and marketing steps, leaving the
        // notification step showing.
        repeat(4) { onboarding.click(R.id.control_right_button) }

        // The notification fragment may sit inside other fragments, so every manager is searched
        // depth first, each fragment followed by all of its children.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // single() fails the test if the step is missing or appears twice.
        all(onboarding.supportFragmentManager).filterIsInstance<SelectNotificationFragment>().single().binding!!.label.performClick()

        // The web view activity is built from the intent the label started.
        val web = Robolectric.buildActivity(GsWebViewActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        // The page must be the one the web view actually loaded, not only the one that was
        // requested.
        assertEquals("https://support.company.example/en-US/pages/privacy-notice",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
