/*
 * Checks that Robolectric's process start creates MainApp, registers it as the singleton, injects
 * it and builds its AppComponent, and that the manifest's launcher entry is the splash screen.
 */
package com.gartedor.fitness

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainAppTest {

    @Test
    fun processStartCreatesTheAppAndItsComponentAndNamesTheSplashAsLauncher() {
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        assertSame(app, MainApp.getInstance())
        assertTrue(app.injected)
        assertTrue(app.generatedComponent() is AppComponent)
        // The launch intent comes from the manifest's launcher filter, so this reads what the
        // package manager resolves.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.gartedor.fitness.ui.splash.SplashActivity", launch.component!!.className)
    }
}
