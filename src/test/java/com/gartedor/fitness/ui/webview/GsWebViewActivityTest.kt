package com.gartedor.fitness.ui.webview

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import onboarding.SelectNotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The privacy notice of the onboarding's notification step opens in the in-app web view. */
@RunWith(RobolectricTestRunner::class)
class GsWebViewActivityTest {
    @Test
    fun notificationStepOpensThePrivacyNoticeInTheWebView() {
        val signIn = Screens.signIn().apply { signedInController() }
        signIn.component.createAuthenticatedUserDetails.get().loadUser2()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun click(id: Int) { onboarding.findViewById<View>(id).performClick(); repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        click(R.id.dob_day_text)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(4) { click(R.id.control_right_button) }

        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        all(onboarding.supportFragmentManager).filterIsInstance<SelectNotificationFragment>().single().binding!!.label.performClick()

        val web = Robolectric.buildActivity(GsWebViewActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        assertEquals("https://support.company.example/en-US/pages/privacy-notice",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
