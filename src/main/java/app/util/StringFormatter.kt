package app.util

object StringFormatter {
    /**
     * Escapes each delimiter inside value with a backslash and ends it with the delimiter, ready for
     * the next item of a joined list.
     */
    fun escape(value: String, delimiter: String): String =
        value.replace(delimiter, "\\" + delimiter) + delimiter

    /**
     * The parts written one after another, e.g. a value and its unit.
     */
    fun join(vararg parts: String): String = parts.joinToString("")
}
