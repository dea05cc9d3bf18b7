package app.workout.session2

import java.text.DecimalFormatSymbols

/** Number formatting of logged values in the user's locale. */
class NumberFormatter {
    /** The locale's decimal separator, e.g. "." or ",". */
    fun decimalSeparator(): String = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
}
