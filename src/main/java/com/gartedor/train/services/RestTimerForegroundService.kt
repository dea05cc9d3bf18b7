/*
 * Runs a rest countdown as a foreground service with a notification. onCreate takes a partial wake
 * lock capped at ten minutes. A start action posts the notification and then either stops at once,
 * when no time remains, or launches StartTimerCoroutine on the IO scope. A stop action, or a
 * non-positive time, goes through stopTimerService, and onDestroy cancels the scope and frees the
 * lock. foregroundServiceHelper must be assigned before a start or stop action arrives.
 */
package com.gartedor.train.services

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import app.train.usecases.RestTimerUseCase
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.train.R
import core.utils.AppContextHolder
import core.utils.NotificationHelper
import foreground.ForegroundStarter
import formatting.TextFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import restsound.RestTimerSoundPool
import resttimer.RestTimerServiceBase
import resttimer.StartTimerCoroutine

class RestTimerForegroundService : RestTimerServiceBase() {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and onDestroy cancels the
     * whole scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    lateinit var foregroundServiceHelper: NotificationHelper
    private var wakeLock: PowerManager.WakeLock? = null
    lateinit var timerController: RestTimerUseCase
    lateinit var timerStateFlow: RestTimerSoundPool
    lateinit var notificationStateFlow: AppContextHolder

    var remainingTime : Long = 0
    var running = false

    /**
     * The notification is removed with the foreground state, then the service stops, then the
     * helper's notification is cancelled.
     */
    fun stopTimerService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        foregroundServiceHelper.cancelNotification()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val powerManager = getSystemService(POWER_SERVICE) as? PowerManager
        wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.gartedor.train:WakelockTag")
        // acquire takes milliseconds, so this is 600,000 ms and the lock lapses on its own even if
        // onDestroy never runs.
        val tenMinutes: Long = 60 * 10 * 1000

        wakeLock?.acquire(tenMinutes)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        // The timed wake lock may already have run out
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.gartedor.train.startforeground" -> {
                // The `!!` holds because a matched action implies a non-null intent, and a missing
                // extra gives 0, which leads straight to a stop.
                remainingTime = intent!!.getLongExtra("REMAINING_TIME", 0L)

                foregroundServiceHelper
                        .createForegroundNotification(
                                getString(R.string.action_rest),
                                TextFormatter.formatTime(remainingTime),
                                this,
                                pendingIntent= buildPendingIntentForService())
                val timerNotification = foregroundServiceHelper.buildNotification()
                // If buildNotification returns null, the service never enters the foreground
                // state.
                timerNotification?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // API 34+ goes through the typed foreground start
                        ForegroundStarter.startWithType(this, timerNotification)
                    } else {
                        startForeground(10101, timerNotification)
                    }
                }
                // For example, REMAINING_TIME of 0 or less stops the service instead of starting
                // the countdown.
                if (remainingTime <=0) {
                    stopTimerService()
                } else {
                    scope.launch(block = StartTimerCoroutine(this))
                }
            }
            "com.gartedor.train.stopforeground" -> {
                stopTimerService()
            }
        }
        // After a restart the intent may be null, so neither branch runs and the service stays
        // idle.
        return START_STICKY
    }

    /**
     * Tapping the notification opens MainActivity, and request code 0 with FLAG_UPDATE_CURRENT
     * reuses one PendingIntent.
     */
    private fun buildPendingIntentForService(): PendingIntent =
            PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
