package app.storage

import java.io.File

/**
 * Picks the files that persisted data is written to and read from.
 */
interface FileOrchestrator {
    fun getWritableFile(forceNewFile: Boolean): File?

    fun getReadableFile(file: File): File?

    fun getFileToMigrate(): File?

    fun getWritableFileExcluding(excludeFiles: Set<File>): File?
}
