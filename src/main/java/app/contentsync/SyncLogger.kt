/*
 * Logging sink for sync: three message levels, a completion signal, and exceptions with
 * parameters.
 */
package app.contentsync

interface SyncLogger {
    fun logDebug(message: String)
    fun logInfo(message: String)
    fun logWarning(message: String)
    fun reportSyncComplete()

    fun logException(
        message: String,
        params: HashMap<String, Any?>,
    )
}
