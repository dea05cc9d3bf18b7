package com.gartedor.train

import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import androidx.navigation.Navigation
import app.di.ActionLaunchTrain
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The train screen listens for the power saver: when it is switched on, the battery optimisation request opens. */
@RunWith(RobolectricTestRunner::class)
class TrainFragmentTest {
    @Test
    fun switchingOnThePowerSaverAsksToIgnoreBatteryOptimisations() {
        Screens.signIn().signedInController()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(ActionLaunchTrain("wo-full-body", null, null, false, "explore", null, "Full Body Foundations", "Alex Morgan"))
        Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view }
        ShadowLooper.idleMainLooper()

        shadowOf(main.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        main.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        val request = Screens.await {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
        }
        assertEquals("package:" + main.packageName, request.dataString)
    }
}
