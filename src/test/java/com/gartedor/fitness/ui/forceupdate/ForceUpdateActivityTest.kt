/*
 * Sets the installed package's version code to 0 through Robolectric's package manager shadow,
 * then opens the main screen and waits until it has started ForceUpdateActivity.
 */
package com.gartedor.fitness.ui.forceupdate

import androidx.test.core.app.ApplicationProvider
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.ui.MainScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    /** The build toggle (stubs/server/content.json) is on for builds above number 0 only: build 0 must update. */
    @Test
    fun anOutdatedBuildIsSentFromTheMainScreenToTheUpdateScreen() {
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        // The version is written into the package info the shadow hands out, before the main
        // screen that reads it is opened.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val (_, main) = MainScreen.open()

        MainScreen.awaitStarted(main, ForceUpdateActivity::class.java)
    }
}
