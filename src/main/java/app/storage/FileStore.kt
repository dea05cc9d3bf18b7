package app.storage

import java.io.File

/**
 * Reads and writes whole files.
 */
interface FileStore {
    fun readFile(file: File): Any

    fun writeFile(file: File, data: Any, append: Boolean): Boolean
}
