package app.storage

import app.client.InternalLogger
import java.io.File

object FileHelper {

    /**
     * Creates [dir] and its parents when missing; returns whether the directory exists afterwards.
     */
    fun ensureDirectory(dir: File, internalLogger: InternalLogger): Boolean {
        return try {
            dir.isDirectory || dir.mkdirs()
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                { "Unable to create directory: ${dir.path}" },
                e
            )
            false
        }
    }
}
