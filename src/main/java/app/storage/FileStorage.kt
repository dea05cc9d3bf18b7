/*
 * Reads and writes whole files as byte arrays for the FileStore interface. Failures are reported
 * to the InternalLogger at ERROR level, for both maintainer and telemetry targets, instead of
 * being thrown. A read returns an empty byte array when the path is missing, is a directory, or
 * hits an I/O or security error. A write returns false on those errors. Writes go through a
 * private extension that holds an exclusive channel lock while the bytes are written.
 */
package app.storage

import app.client.InternalLogger
import app.client.InternalLogger.LogLevel.ERROR
import app.client.InternalLogger.LogTarget.MAINTAINER
import app.client.InternalLogger.LogTarget.TELEMETRY
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileStorage(
    private val internalLogger: InternalLogger
): FileStore {

    override fun readFile(file: File): Any {
        // Stays EMPTY_BYTES unless the read succeeds, so every failure branch falls through to
        // returning the shared empty array.
        var result: Any = EMPTY_BYTES

        val failureLogTargets = listOf(MAINTAINER, TELEMETRY)
        val failureLogLevel = ERROR

        try {
            // The existence check comes first, so a missing path is logged as missing rather than
            // being tested as a directory.
            when {
                !file.exists() -> {
                    internalLogger.log(
                        logLevel = failureLogLevel,
                        logTargets = failureLogTargets,
                        message = { "File doesn't exist: ${file.path}" }
                    )
                }
                file.isDirectory -> {
                    internalLogger.log(
                        logLevel = failureLogLevel,
                        logTargets = failureLogTargets,
                        message = { "File is a directory: ${file.path}" }
                    )
                }
                else -> {
                    result = file.readBytes()
                }
            }
        } catch (e: IOException) {
            internalLogger.log(
                logLevel = failureLogLevel,
                logTargets = failureLogTargets,
                message = { "Unable to read file: ${file.path}" },
                cause = e
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                logLevel = failureLogLevel,
                logTargets = failureLogTargets,
                message = { "Not allowed to read file: ${file.path}" },
                cause = e
            )
        }

        return result
    }

    override fun writeFile(
        file: File,
        data: Any,
        append: Boolean
    ): Boolean {
        var result = false

        // data must be a ByteArray; the cast runs before the try block, so any other type throws
        // ClassCastException to the caller instead of returning false.
        val bytes = data as ByteArray
        val failureLogTargets = listOf(MAINTAINER, TELEMETRY)
        val failureLogLevel = ERROR

        try {
            // When append is true the bytes go after the existing content; when it is false the
            // file is truncated first.
            file.write(
                append = append,
                bytes = bytes
            )
            // Reached only when the write returns without throwing.
            result = true
        } catch (e: IOException) {
            internalLogger.log(
                logLevel = failureLogLevel,
                logTargets = failureLogTargets,
                message = { "Unable to write file: ${file.path}" },
                cause = e
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                logLevel = failureLogLevel,
                logTargets = failureLogTargets,
                message = { "Not allowed to write file: ${file.path}" },
                cause = e
            )
        }

        return result
    }

    // Holds an exclusive lock on the file while writing
    @Throws(IOException::class)
    private fun File.write(append: Boolean, bytes: ByteArray) {
        FileOutputStream(this, append).use { outputStream ->
            val lock = outputStream.channel.lock()
            try {
                outputStream.write(bytes)
            } finally {
                lock.release()
            }
        }
    }

    private companion object {
        /**
         * A single shared empty array is returned for every failed read.
         */
        val EMPTY_BYTES = byteArrayOf()
    }
}
