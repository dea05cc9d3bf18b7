/*
 * Joins a value and its upper-cased unit with a space and enlarges only the value's characters to
 * 1.5 times; e.g. "12" and "kg" give "12 KG" with "12" enlarged.
 */
package app.ui.collapse

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import java.util.Locale

object ValueUnitFormatter {
    fun formatWithUnit(value: String, unit: String): SpannableString {
        val formatted = "$value ${unit.uppercase(Locale.getDefault())}"
        val spannable = SpannableString(formatted)

        spannable.setSpan(
            RelativeSizeSpan(1.5f),
            0,
            value.length,
            0
        )

        return spannable
    }
}
