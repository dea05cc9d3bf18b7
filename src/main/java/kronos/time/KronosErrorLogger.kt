/*
 * Listens for NTP sync events and logs each host error for maintainers at ERROR level through the
 * internal logger; host attempts are ignored.
 */
package kronos.time

import app.client.InternalLogger

import ntp.NtpSyncListener

class KronosErrorLogger(private val internalLogger: InternalLogger) : NtpSyncListener {
    override fun logError(host: String, throwable: Throwable) {
        internalLogger.log(
            InternalLogger.LogLevel.ERROR,
            InternalLogger.LogTarget.MAINTAINER,
            { "Kronos onError @host:$host" },
            throwable
        )
    }

    override fun onHostAttempt(host: String) {}
}
