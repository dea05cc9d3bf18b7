/*
 * Builds, on each access, the lambda the splash screen calls with the login result. LoggedIn opens
 * the main screen, with the loyalty icon shown when that feature toggle is on. Pending opens the
 * maintenance screen, and any other status opens the intro. The splash then finishes, so back
 * navigation does not return to it.
 */
package app.splash

import android.content.Intent
import auth.state.LoginStatus
import com.gartedor.fitness.maintenance.MaintenanceModeActivity
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.intro.AppIntroActivity
import com.gartedor.fitness.ui.splash.SplashActivity

internal val SplashActivity.launchAppCoroutine
    get() = { launchResult: LoginStatus ->
        val intent = when (launchResult) {
            is LoginStatus.LoggedIn -> MainActivity.createIntent(this, showLoyaltyIcon = featureToggleRepository.isMembershipAndLoyaltyEnable())
            is LoginStatus.Pending -> Intent(this, MaintenanceModeActivity::class.java)
            else -> Intent(this, AppIntroActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
