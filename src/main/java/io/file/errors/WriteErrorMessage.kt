/*
 * When invoked, builds a US-locale message naming the unwritable file's path.
 */
package io.file.errors

import java.io.File
import java.util.Locale

class WriteErrorMessage(private val file: File) : () -> String {

    override fun invoke(): String = String.format(Locale.US, "Unable to write data to file: %s", file.path)
}
