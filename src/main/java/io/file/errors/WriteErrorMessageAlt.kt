/*
 * Produces, when invoked, the same write-failure text with the file's path.
 */
package io.file.errors

import java.io.File
import java.util.Locale

class WriteErrorMessageAlt(private val file: File) : () -> String {

    override fun invoke(): String = String.format(Locale.US, "Unable to write data to file: %s", file.path)
}
