package app.util

object StringFormatter {
    /**
     * Escapes each delimiter inside value with a backslash and ends it with the delimiter, ready for
     * the next item of a joined list.
     */
    fun escape(value: String, delimiter: String): String =
        value.replace(delimiter, "\\" + delimiter) + delimiter
}
