/*
 * Provides bootTime, computed once on first access and cached. PUBLICATION mode lets concurrent
 * first readers each compute a value, but only the first stored value is kept.
 */
package kronos.time

import android.os.Process
import android.os.SystemClock

import app.core.SdkCore
import app.system.BuildSdkVersionProvider

import java.util.concurrent.TimeUnit

class BootTimeClock(versionProvider: BuildSdkVersionProvider = BuildSdkVersionProvider.DEFAULT) : BootTimeSource {

    // Process start time expressed on the System.nanoTime() scale.
    private val bootTimeLazy: Lazy<Long> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // On API 24 and later, the time since process start (for example 1500 ms) is converted to
        // nanoseconds and subtracted from nanoTime; older versions fall back to
        // SdkCore.startupTimeNs.
        if (versionProvider.version() >= 24) {
            val elapsedSinceBoot = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            val nowNanos = System.nanoTime()
            val bootTimeNanos = nowNanos - TimeUnit.MILLISECONDS.toNanos(elapsedSinceBoot)
            bootTimeNanos
        } else {
            SdkCore.startupTimeNs
        }
    }

    override val bootTime: Long by bootTimeLazy
}
