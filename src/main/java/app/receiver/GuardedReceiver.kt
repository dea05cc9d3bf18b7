package app.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [BroadcastReceiver] that records whether it has been registered.
 */
abstract class GuardedReceiver : BroadcastReceiver() {
    /**
     * Set only after registerReceiver returns, so a registration that throws leaves this false.
     */
    @JvmField
    val registered = AtomicBoolean(false)

    /**
     * Registers this receiver, as not exported where the platform supports it, and marks it as registered.
     */
    @SuppressLint("WrongConstant", "UnspecifiedRegisterReceiverFlag")
    fun register(context: Context, filter: IntentFilter): Intent? {
        // On API 33 and above RECEIVER_NOT_EXPORTED is passed, so other apps cannot deliver
        // broadcasts to this receiver; earlier versions do not honor the flag.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                this,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            context.registerReceiver(this, filter)
        }

        registered.set(true)

        // The current sticky broadcast matching the filter, or null when none exists.
        return intent
    }
}
