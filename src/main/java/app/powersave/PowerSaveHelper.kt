/*
 * Decides whether battery saving limits the app, and prompts once to exempt it from battery
 * optimization. bindView registers a PowerModeReceiver that forwards mode changes to the screen's
 * observer, and unbindView removes it from the same context.
 */
package app.powersave

import devicesettings.ActionRepository
import devicesettings.PowerSaveActionRepository
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import callbacks.ScreenCallbacks
import train.ui.TrainActivityObserver
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class PowerSaveHelper(
    private val context: Context,
    powerSaveActionRepository: PowerSaveActionRepository
) : ScreenCallbacks {

    private val actionRepository: ActionRepository = powerSaveActionRepository
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    private var modeReceiver: PowerModeReceiver? = null
    private var receiverContext: Context? = null

    /**
     * Returns false when the app is background restricted (API 28+). In power saver mode it is
     * true only if the app ignores battery optimizations; otherwise it is true. A missing manager
     * counts as no restriction.
     */
    override fun isEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 28 && activityManager?.isBackgroundRestricted == true) {
            return false
        }
        if (powerManager?.isPowerSaveMode == true) {
            return powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        return true
    }

    /**
     * Visible only while power saver mode is on, on Huawei devices as on others; a missing power
     * manager hides it.
     */
    override fun isVisible(): Boolean {
        if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            // The smart mode status is read but does not affect the result
            val isSmartPowerSaving: Boolean = try {
                Settings.System.getInt(context.contentResolver, "SmartModeStatus") == 4
            } catch (exception: Throwable) {
                false
            }
            if (powerManager == null || !powerManager.isPowerSaveMode) {
                return false
            }
        } else if (powerManager == null || !powerManager.isPowerSaveMode) {
            return false
        }
        return true
    }

    override fun bindView(context: FragmentContextWrapper, onModeChange: TrainActivityObserver) {
        // Removing any earlier receiver first keeps repeated binds from leaving one registered.
        unbindView()
        modeReceiver = PowerModeReceiver(onModeChange)
        val powerModeFilters = IntentFilter().apply {
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION")
            addAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        // From API 33 registration needs an export flag; not exported stops other apps from
        // sending to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(modeReceiver, powerModeFilters, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(modeReceiver, powerModeFilters)
        }
        receiverContext = context
    }

    override fun unbindView() {
        // A receiver must be unregistered from the context it was registered on, hence the saved
        // context.
        modeReceiver?.let { receiverContext?.unregisterReceiver(it) }
        modeReceiver = null
    }


    @SuppressLint("BatteryLife")
    override fun setFragment(fragment: FragmentActivity?) {
        val intent = Intent()
        val packageName = context.packageName
        // A null manager gives null != false, which is true, so a missing manager skips the prompt
        // just like an existing exemption.
        if (powerManager?.isIgnoringBatteryOptimizations(packageName) != false) return
        // The flag is marked before the activity starts, so the request shows at most once, even
        // when fragment is null.
        if (actionRepository.isRequestShown()) return
        actionRepository.markRequestShown()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.data = Uri.parse("package:$packageName")
        fragment?.startActivity(intent)
    }
}
