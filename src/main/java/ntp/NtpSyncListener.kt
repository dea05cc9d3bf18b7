package ntp

/**
 * Told about each NTP host tried and each failed sync.
 */
interface NtpSyncListener {
    fun onHostAttempt(host: String)

    fun logError(host: String, throwable: Throwable)
}
