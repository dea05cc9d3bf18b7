/*
 * Builds and posts two rest-timer notifications on one low-importance channel: an ongoing one
 * whose text is rewritten as time passes, and a tap-to-open notice when the rest ends.
 * createForegroundNotification must run first, because it stores the builder that
 * buildNotification and updateNotification reuse. Before that call, buildNotification returns null
 * and updateNotification does nothing. The two notifications use separate ids, so the finished
 * notice appears without replacing the ongoing one.
 */
package core.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import androidx.core.app.NotificationManagerCompat as u_2

class NotificationHelper(val context: Context) {
    /**
     * manager() caches the manager here on first use, and a value assigned here beforehand is used
     * instead.
     */
    var notificationManager: u_2? = null

    private var builder: NotificationCompat.Builder? = null

    /** Prepares the ongoing rest-timer notification; buildNotification then builds it. */
    fun createForegroundNotification(title: String, text: String, context: Context, pendingIntent: PendingIntent) {
        createChannel()
        // setOnlyAlertOnce keeps later text updates silent, and setOngoing stops the user from
        // swiping the notification away.
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    fun buildNotification(): Notification? = builder?.build()

    /** Shows the remaining time in the ongoing notification. */
    fun updateNotification(text: String) {
        // Changes the stored builder, so a later buildNotification also carries this text.
        val notification = builder?.setContentText(text)?.build() ?: return
        manager().notify(FOREGROUND_NOTIFICATION_ID, notification)
    }

    fun cancelNotification() {
        manager().cancel(FOREGROUND_NOTIFICATION_ID)
    }

    /** Tells the user the rest is over; tapping opens the given intent. */
    fun sendTimerFinishedNotification(intent: Intent, title: String, text: String) {
        createChannel()
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with those of this intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        try {
            manager().notify(FINISHED_NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted: the finished notice is not shown.
        }
    }

    private fun manager(): NotificationManagerCompat =
        notificationManager ?: NotificationManagerCompat.from(context).also { notificationManager = it }

    private fun createChannel() {
        // Notification channels exist only from API 26, and on older versions the channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Rest timer", NotificationManager.IMPORTANCE_LOW)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "rest_timer"
        const val FOREGROUND_NOTIFICATION_ID = 10101
        const val FINISHED_NOTIFICATION_ID = 10102
    }
}
