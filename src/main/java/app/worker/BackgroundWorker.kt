package app.worker

import android.content.Context
import androidx.work.WorkManager

/**
 * The app's scheduled background work, run by WorkManager.
 */
class BackgroundWorker(private val context: Context) {

    /**
     * Cancels every piece of work the app has scheduled, e.g. when the user signs out.
     */
    fun cancelAll() {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
