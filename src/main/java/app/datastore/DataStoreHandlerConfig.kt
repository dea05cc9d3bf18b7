package app.datastore

import app.client.InternalLogger
import executor.TaskExecutor

/**
 * @property internalLogger Logger instance for logging internal events and errors.
 * @param dataStoreFileReader Reader for the data store files.
 * @param datastoreFileWriter Writer for the data store files.
 */
class DataStoreHandlerConfig(
    executorService: TaskExecutor,
    val internalLogger: InternalLogger,
    dataStoreFileReader: TlvDataStoreReader,
    datastoreFileWriter: DataStoreFileManager,
) {
}
