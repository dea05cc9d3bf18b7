/*
 * A FileOrchestrator that always hands out one fixed file. It creates that file's parent directory
 * on each write request and offers no readable or migratable file.
 */
package app.persistence.file

import app.client.InternalLogger
import app.storage.FileHelper
import app.storage.FileOrchestrator
import java.io.File

internal class SingleFileOrchestrator(
    private val file: File,
    private val internalLogger: InternalLogger,
) : FileOrchestrator {
    /**
     * forceNewFile is ignored, so the same file comes back every time.
     */
    override fun getWritableFile(forceNewFile: Boolean): File {
        return file.also { file.parentFile?.let { FileHelper.ensureDirectory(it, internalLogger) } }
    }

    override fun getReadableFile(file: File): File? {
        return null
    }

    override fun getFileToMigrate(): File? {
        return null
    }

    /**
     * The parent directory is created even when the file is excluded and null is returned.
     */
    override fun getWritableFileExcluding(excludeFiles: Set<File>): File? {
        file.also { file.parentFile?.let { FileHelper.ensureDirectory(it, internalLogger) } }
        if (excludeFiles.contains(file)) {
            return null
        }
        return file
    }
}
