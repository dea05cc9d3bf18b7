/*
 * Exposes NTP time from the given NtpClock and device time from System.currentTimeMillis, both
 * read fresh on each access.
 */
package kronos.time

import ntp.Clock
import ntp.internal.NtpClock

class KronosClock(clock: NtpClock) : TimeSource {

    private val ntpClock: Clock = clock

    override val ntpTime: Long
        get() = ntpClock.getCurrentTimeMs()

    override val deviceTime: Long
        get() = System.currentTimeMillis()
}
