/*
 * Adapts app settings and the user's weight unit to the PlaybackController contract. isRunning
 * reads the rest-timer-viewed flag and reset sets it. bind adds the keep-screen-on window flag
 * only when keep-screen-awake is enabled, but unbind always clears it. scaleValue converts
 * kilograms to pounds for every unit other than Metric.
 */
package app.train

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.goal.WeightUnit
import app.goal.toCode
import app.settings3.AppSettings
import app.settings3.AppSettingsStore
import app.train2.PlaybackController
import repository.UserSettingRepository

class SettingsHelperImpl(
    settingsRepository: AppSettingsStore,
    private val userSettingRepository: UserSettingRepository
): PlaybackController {
    val settingsRepository: AppSettings = settingsRepository

    override fun isRunning(): Boolean =
        settingsRepository.isRestTimerViewed()

    override fun reset() {
        settingsRepository.setRestTimerViewed()
    }

    override fun bind(activity: FragmentActivity) {
        if(settingsRepository.isKeepScreenAwake()) activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun scaleValue(value: Double): Double {
        val unitName = userSettingRepository.getWeightUnit()
        return if (unitName != WeightUnit.Metric) {
            convertStandardToImperial(value, 0.25)
        } else {
           value
        }
    }

    // kilograms to pounds
    private fun convertStandardToImperial(value: Double, scale: Double): Double {
        // Rounds to the nearest quarter: 10 kg gives 22.0462, divided by 0.25 is 88.18, rounded to
        // 88, times 0.25 is 22.0.
        return Math.round(value * 2.204622621 / scale) * scale
    }

    override fun unbind(activity: FragmentActivity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun getWeightUnitName(): String {
        val unitName = userSettingRepository.getWeightUnit()
        // Gives the unit's code in lower case.
        return unitName.toCode().lowercase()
    }
}
