package com.gartedor.fitness.ui.intro

import android.content.Intent
import android.net.Uri
import android.widget.Button
import app.auth2.WebAuthRedirectActivity
import app.run.LocalServer
import app.state2.AppSession
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.StubServerSetting
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import java.util.Date
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the universal login toggle on, the intro's "log in" signs the user in on the service's hosted login page. */
@RunWith(RobolectricTestRunner::class)
class UniversalLoginTest {
    @Test
    fun logInSignsInThroughTheHostedLoginPage() {
        AppSession.realm = null // as at a fresh start (an earlier test's main screen may have set it)
        val signIn = Screens.signIn()
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        signIn.awaitAnswers()
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        intro.findViewById<Button>(R.id.intro_end_button).performClick()

        // The browser shows the login page; the user's credentials answer with the redirect back into the app.
        val page = Screens.await { shadowOf(intro).nextStartedActivity?.data }
        val form = FormBody.Builder().add("username", signIn.email).add("password", "Password123").build()
        val location = post(page.toString(), form).header("Location")!!
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).setPackage(intro.packageName)
        assertEquals(WebAuthRedirectActivity::class.java.name, intro.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        Robolectric.buildActivity(WebAuthRedirectActivity::class.java, redirect).setup()

        // Signed in; no user realm is open yet, so no date of birth is known: the new user goes on to the onboarding.
        // (the intro's onCreate request for the notification permission, which has no component, is passed over:
        // Robolectric hands out the latest start first, so it is still here when the page's start came before the first poll)
        val next = Screens.await { shadowOf(intro).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertEquals(signIn.email, signIn.component.createAuthenticatedUserDetails.get().userLiveData.value!!.profile.email)
        assertTrue(intro.isFinishing)
    }

    companion object {
        private fun post(url: String, body: RequestBody) = OkHttpClient.Builder().followRedirects(false)
            .addInterceptor(StubServerSetting.interceptor!!).build()
            .newCall(Request.Builder().url(url).post(body).build()).execute().also { it.close() }

        /** Has the stub server serve these toggles over its content file's ({} clears them). */
        fun toggles(json: String) = LocalServer.ensureStarted().let {
            post("http://toggles/stub/featureToggles", json.toRequestBody("application/json".toMediaType()))
        }

        /** Before the app starts (its toggle client fetches once): the stub server serves the toggle on. */
        @BeforeClass @JvmStatic
        fun serveToggleOn() {
            toggles("""{"training.app.android.feature.universal_login": true}""")
        }

        @AfterClass @JvmStatic
        fun serveToggleOff() {
            toggles("{}")
        }
    }
}
