/*
 * Serializes each element and writes its bytes to the file the batch orchestrator hands out,
 * holding a lock on this writer. An oversized payload is logged as an error and dropped. A failed
 * serialization or a missing writable file drops the element without logging here.
 */
package app.persistence.file

import app.client.InternalLogger
import app.persistence.batch.BatchFileOrchestrator
import app.persistence.writer.Writer
import app.storage.FilePersistenceConfig
import app.storage.FileStorage
import serialization.ModelSerializer
import serialization.serializeModel
import java.util.Locale

internal open class FilePersistenceWriter<T : Any>(
    private val fileOrchestrator: BatchFileOrchestrator,
    private val serializer: ModelSerializer<T>,
    private val fileWriter: FileStorage,
    private val internalLogger: InternalLogger,
    filePersistenceConfig: FilePersistenceConfig,
) : Writer<T> {
    private val filePersistenceConfig: FilePersistenceConfig
    /**
     * Being final, subclasses cannot override write and skip the lock.
     */
    final override fun write(element: T) {
        // A null result means serialization failed, and nothing is written.
        val serializedData = serializer.serializeModel(element, internalLogger)
        if (serializedData != null) {
            // Locking on this means the size check, file lookup and write of concurrent callers
            // cannot interleave.
            synchronized(this) {
                writeBytes(serializedData)
            }
        }
    }

    private fun writeBytes(data: ByteArray) {
        // The limit applies to the serialized byte count. With maxItemSize 512, a 600-byte payload
        // is logged and skipped.
        if (data.size > filePersistenceConfig.maxItemSize) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.USER, InternalLogger.LogTarget.TELEMETRY),
                {
                    String.format(
                        Locale.US,
                        "Can't write data with size %d " + "(max item size is %d)",
                        data.size,
                        filePersistenceConfig.maxItemSize,
                    )
                },
            )
            return
        }
        // Passing false does not force a new file. A null result drops the data.
        val file = fileOrchestrator.getWritableFile(false) ?: return
        fileWriter.writeFile(file, data, false)
    }

    /**
     * This fills the config field declared without an initializer.
     */
    init {
        this.filePersistenceConfig =
            filePersistenceConfig
    }
}
