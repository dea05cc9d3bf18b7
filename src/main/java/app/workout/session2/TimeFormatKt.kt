/*
 * Formats digit strings as clock times and reads the locale's decimal separator; formatTime strips
 * colons and leading zeros, then places colons according to how many digits remain.
 */
package app.workout.session2

import java.text.DecimalFormat
import java.text.NumberFormat

internal fun formatTime(input: String): String {
    val digits = input.replace(":", "").trimStart('0')
    // For example, "01:30:00" leaves the five digits 13000 and gives "1:30:00", while "5" falls to
    // the last case and gives "0:05".
    return when {
        input.trim() == "00:00:00" || (input == "0" && digits.isEmpty()) -> "0:00"
        digits.isEmpty() -> ""
        digits.length == 2 -> "0:$digits"
        digits.length == 3 -> "${digits[0]}:${digits[1]}${digits[2]}"
        digits.length == 4 -> "${digits[0]}${digits[1]}:${digits[2]}${digits[3]}"
        digits.length == 5 -> "${digits[0]}:${digits[1]}${digits[2]}:${digits[3]}${digits[4]}"
        digits.length == 6 -> "${digits[0]}${digits[1]}:${digits[2]}${digits[3]}:${digits[4]}${digits[5]}"
        else -> {
            "0:0$digits"
        }
    }
}

internal fun decimalSeparator(): Char =
    (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
