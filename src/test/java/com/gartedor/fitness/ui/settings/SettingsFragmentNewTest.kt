/*
 * Opens settings from a signed-in main screen and checks three effects: the weight unit toggles,
 * and log out reaches the intro with the stored user cleared; the marketing switch turns the
 * consent on; and going back closes the challenge realm. The app property taps the settings entry
 * as each test's instance is built, so every test starts on the settings destination. screen looks
 * the fragment up again on each read, through the nav host's primary navigation fragment.
 */
package com.gartedor.fitness.ui.settings

import app.di.AppComponent
import app.goal.WeightUnit
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.intro.AppIntroActivity
import com.gartedor.fitness.ui.profile.SignedInMain
import gs66.repository.GS66RepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, opened from the profile's actions: units, marketing e-mails (consent API) and log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentNewTest {
    private val app = SignedInMain().apply { tap(main.getString(R.string.settings)) }
    private val screen get() = app.main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as SettingsFragmentNew

    @Test
    fun weightUnitIsSavedAndLogOutReturnsToTheIntro() {
        assertEquals(R.id.nav_menu_settings, app.nav.currentDestination!!.id)
        // Checking against whatever unit is stored makes the expectation hold either way: Metric
        // must become Imperial, any other unit Metric.
        val before = app.settings.getWeightUnit()
        app.tap(app.main.getString(R.string.settings_weight_unit))
        assertNotEquals(before, app.settings.getWeightUnit())
        assertEquals(if (before == WeightUnit.Metric) WeightUnit.Imperial else WeightUnit.Metric, screen.viewModel.userPreferences.weightUnit)
        app.tap(app.main.getString(R.string.settings_log_out))
        // Several activities may have been started; the sequence drains the started intents until
        // one is the intro, and stops when none is left.
        val intro = Screens.await {
            generateSequence { shadowOf(app.main.application).nextStartedActivity }
                .firstOrNull { it.component?.className == AppIntroActivity::class.java.name }
        }
        assertEquals(AppIntroActivity::class.java.name, intro.component!!.className)
        assertNull(app.signIn.component.userDetailRepository().load()) // the stored session is gone
    }

    @Test
    fun marketingEmailsSwitchSavesTheConsent() {
        // The consent starts off for this user, so after the switch tap the same query must come
        // back true.
        assertEquals(false, runBlocking { screen.viewModel.getMarketingEmailStateUseCase() })
        app.tapSwitch()
        Screens.await { runBlocking { screen.viewModel.getMarketingEmailStateUseCase() } }
    }

    @Test
    fun leavingSettingsReleasesTheChallengeRealm() {
        val repo = AppComponent.gs66Repository()
        // The repository's dispatcher is a private field, read by reflection; the realm is fetched
        // on that dispatcher, as a Realm instance is tied to the thread that opened it.
        val thread = GS66RepositoryImpl::class.java.getDeclaredField("realmCoroutineDispatcher").apply { isAccessible = true }.get(repo)
        val realm = runBlocking { withContext(thread as CoroutineDispatcher) { repo.challengeQueries.database.getRealm() } }
        // Back leaves settings; the realm fetched above must end up closed once the looper has
        // run.
        app.main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        Screens.await { realm.isClosed }
    }
}
