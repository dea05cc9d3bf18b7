package core.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat as u_2

class NotificationHelper(val context: Context) {
    /**
     * Starts null; callers must assign it before use.
     */
    var notificationManager: u_2? = null
}
