package foreground

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

/**
 * Starts a service in the foreground with the typed start API 34 needs, using the type the
 * manifest declares for the service.
 */
object ForegroundStarter {
    const val NOTIFICATION_ID = 10101

    @JvmStatic
    fun startWithType(service: Service, notification: Notification) {
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, service.foregroundServiceType)
    }
}
