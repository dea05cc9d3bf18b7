/*
 * Sends sync errors and completion to the remote logger with a "[Contentful]" prefix and discards
 * debug, info and warning messages.
 */
package contentful.sync

import app.contentsync.SyncLogger
import app.logging3.Logger2

class GsRemoteSyncLogger(
    private val remoteLogger: Logger2
) : SyncLogger {

    override fun logDebug(message: String) {
    }

    override fun logInfo(message: String) {
    }

    override fun logWarning(message: String) {
    }

    override fun logException(error: String, attributes: HashMap<String, Any?>) {
        // The error text and attributes are passed on unchanged under a fixed headline.
        remoteLogger.logErrorMessage("[Contentful] sync error", error, attributes)
    }

    override fun reportSyncComplete() {
        remoteLogger.logInfo("[Contentful] sync complete")
    }
}
