package app.workout.session2

import java.text.DecimalFormatSymbols

/** Formatting of typed set values in the user's locale. */
class InputFormatter {
    /** The locale's decimal separator, e.g. '.' or ','. */
    fun decimalSeparator(): Char = DecimalFormatSymbols.getInstance().decimalSeparator

    /** Typed time digits grouped in twos from the right with colons, e.g. "12345" → "1:23:45". */
    fun formatTime(input: String): String {
        val digits = input.filter { it.isDigit() }
        val groups = ArrayList<String>()
        var end = digits.length
        while (end > 0) {
            val start = maxOf(0, end - 2)
            groups.add(0, digits.substring(start, end))
            end = start
        }
        return groups.joinToString(":")
    }
}
