/*
 * Takes a file helper, feature name, storage directory, logger and file store, but keeps only the
 * logger as a property.
 */
package app.datastore

import app.client.InternalLogger
import app.storage.FileStore
import java.io.File

class DataStoreFileManager(
    dataStoreFileHelper: DataStoreFileHelper,
    featureName: String,
    storageDir: File,
    val internalLogger: InternalLogger,
    fileReaderWriter: FileStore
) {
}
