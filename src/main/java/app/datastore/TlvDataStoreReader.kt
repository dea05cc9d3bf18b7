/*
 * Receives a file helper, feature name, storage directory, logger and log holder; only the logger
 * is kept as a property.
 */
package app.datastore

import app.client.InternalLogger
import app.logging4.InternalLogHolder
import java.io.File

class TlvDataStoreReader(
    dataStoreFileHelper: DataStoreFileHelper,
    featureName: String,
    storageDir: File,
    val internalLogger: InternalLogger,
    tlvBlockFileReader: InternalLogHolder,
) {
}
