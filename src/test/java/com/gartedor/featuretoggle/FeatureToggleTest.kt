/*
 * Checks that feature toggles served by the local stub server reach the app through its dependency
 * component, and checks the build-number strategy's threshold rule directly. The first test
 * depends on the server's content. The second test needs no server or app state.
 */
package com.gartedor.featuretoggle

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.run.LocalServer
import com.gartedor.fitness.MainApp
import no.finn.unleash.UnleashContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureToggleTest {

    @Test
    fun togglesComeFromTheToggleServerThroughTheAppComponent() {
        // Starts the local stub server first, because the toggle repository reads its values from
        // it.
        LocalServer.ensureStarted()
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        // The generated component is cast to AppComponent to reach the same toggle repository that
        // the app itself uses.
        val toggles = (app.generatedComponent() as AppComponent).featureToggleRepository()

        // stubs/server/content.json: in-app review on, universal login and the labs switch off
        assertTrue(toggles.isInAppReviewEnable())
        assertFalse(toggles.isUniversalLoginEnable())
        assertFalse(toggles.isTrackingViewEnabled())
    }

    @Test
    fun buildNumberStrategyEnablesOnlyBuildsAboveTheGivenNumber() {
        // With versionCode 120, "build_number" acts as a threshold: 119 is enabled because 120 >
        // 119, and 120 is not.
        val strategy = AppBuildNumberGreaterThanStrategy(versionCode = 120)
        val context = UnleashContext.builder().build()

        assertTrue(strategy.isEnabled(mutableMapOf("build_number" to "119"), context))
        assertFalse(strategy.isEnabled(mutableMapOf("build_number" to "120"), context))
        // A map without "build_number" is expected to enable the strategy.
        assertTrue(strategy.isEnabled(mutableMapOf(), context))
        // The one-argument overload, called without a context, is expected to report false here.
        assertFalse(strategy.isEnabled(mutableMapOf("build_number" to "1")))
    }
}
