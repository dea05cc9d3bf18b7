/*
 * When invoked, builds a US-locale message saying the file was probably only partly read.
 */
package io.file.errors

import java.io.File
import java.util.Locale

class CorruptedFileMessage(private val file: File) : () -> String {

    override fun invoke(): String =
        String.format(Locale.US, "File %s is probably corrupted, not all content was read.", file.path)
}
