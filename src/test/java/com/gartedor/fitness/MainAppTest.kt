package com.gartedor.fitness

import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import app.di.AppComponent
import app.remotedb.SyncResult
import app.run.SignIn
import auth.state.LoginStatus
import com.gartedor.fitness.ui.intro.AppIntroActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainAppTest {

    @Test
    fun processStartCreatesTheAppAndItsComponentAndNamesTheSplashAsLauncher() {
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        assertSame(app, MainApp.getInstance())
        assertTrue(app.injected)
        assertTrue(app.generatedComponent() is AppComponent)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.gartedor.fitness.ui.splash.SplashActivity", launch.component!!.className)
    }

    @Test
    fun loggingOutRestartsTheIntroWithTheLastEmail() {
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        val signIn = SignIn(app.generatedComponent() as AppComponent)
        val (credentials, profile) = signIn.createAndLogIn()
        val database = signIn.component.remoteDatabaseController().login(credentials.idToken, profile.gartedorId)
        var status: LoginStatus? = null
        thread { status = app.userController.setSignedInUser(profile, credentials, (database as SyncResult.Success).user,
            signIn.component.accountHelper()) }
        val end = System.currentTimeMillis() + 10000
        while (status == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals(LoginStatus.LoggedIn, status)

        app.userController.logOut("settings")
        signIn.settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppIntroActivity::class.java.name, started.component!!.className)
        assertEquals(signIn.email, started.getStringExtra("email"))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
