package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/** Starts a service in the foreground with the typed start API 34 needs. */
object ForegroundStarter {
    const val NOTIFICATION_ID = 10101

    @JvmStatic
    fun startWithType(service: Service, notification: Notification) {
        ServiceCompat.startForeground(
            service,
            NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
        )
    }
}
