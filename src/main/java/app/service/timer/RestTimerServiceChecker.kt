/*
 * Reports whether the rest timer service is running in the foreground by scanning the system's
 * running services. Any failure is logged and read as false.
 */
package app.service.timer

import android.app.ActivityManager
import android.content.Context
import app.gate.FeatureGate
import app.logging3.Logger2
import com.gartedor.train.services.RestTimerForegroundService

class RestTimerServiceChecker(
    private val context: Context,
    private val logger: Logger2) : FeatureGate
{
    override fun isEnabled(): Boolean
    {
        try
        {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service the system reports. The first entry
            // whose class name matches decides the result.
            for (service in manager.getRunningServices(Int.MAX_VALUE))
            {
                if (RestTimerForegroundService::class.java.name == service.service.className)
                    return service.foreground
            }
        }
        catch (t: Throwable)
        {
            logger.logException(
                "[ForegroundService] isServiceRunning",
                t, HashMap<String, Any?>())
        }
        return false
    }
}
