package com.gartedor.fitness.ui.onboarding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import app.goal.Gender2
import app.goal.WeightUnit
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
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
    @Test
    fun newUserAnswersTheStepsAndLandsInMain() {
        val signIn = Screens.signIn().apply { signedInController() }
        signIn.component.createAuthenticatedUserDetails.get().loadUser2()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun click(id: Int) { onboarding.findViewById<View>(id).performClick(); repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        click(R.id.dob_day_text)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(R.id.control_right_button)
        click(R.id.gender_button_female)
        click(R.id.control_right_button)
        click(R.id.weight_unit_lb)
        click(R.id.control_right_button)
        click(R.id.control_right_button) // marketing: left as is
        click(R.id.control_right_button) // notifications: left as is
        click(R.id.actionButton)

        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        val settings = signIn.component.createUserSettingRepository.get() as UserSettingRepository
        assertNotNull(settings.getDateOfBirth())
        assertEquals(Gender2.Female, settings.gender2)
        assertEquals(WeightUnit.Imperial, settings.getWeightUnit())
    }
}
