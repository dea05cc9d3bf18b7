/*
 * Pairs an InternalLogger property with a FileStore passed at construction.
 */
package app.logging4

import app.client.InternalLogger
import app.storage.FileStore

class InternalLogHolder(
    val internalLogger: InternalLogger,
    fileReaderWriter: FileStore,
)
