/*
 * On each broadcast, reports to the observer whether power saver mode is on. For the Huawei
 * power-mode action this is read from its state extra, and for any other action from the system
 * power manager.
 */
package app.powersave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import train.ui.TrainActivityObserver

class PowerModeReceiver(
    private val onModeChange: TrainActivityObserver
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val isPowerSaveMode: Boolean = if (intent.action == "huawei.intent.action.POWER_MODE_CHANGED_ACTION") {
            // Only a state extra equal to 1 counts as on; missing extras or any other value count
            // as off.
            if (intent.extras != null && intent.extras!!.containsKey("state") && intent.extras!!.getInt("state") == 1) {
                true   // power saver mode is on
            } else {
                false  // power saver mode off or turned off
            }
        } else {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isPowerSaveMode
        }
        onModeChange.invoke(isPowerSaveMode)
    }

}
