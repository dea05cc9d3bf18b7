/*
 * Accepts an edit only when the resulting text parses as a number from 0 to 999.99, with at most
 * one decimal separator and at most two digits after it. filter rebuilds the text as it would be
 * after the edit, finds '.' and ',' through shared out-parameters, then parses it. Returning null
 * keeps the edit; returning an empty string drops the inserted text.
 */
package app.ui.collapse

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import kotlin.jvm.internal.Ref

class DecimalInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Example: dest "12.3" with the caret at 4, and typing "4" gives "12.34".
        val number: String =
            TextUtils.concat(
                dest.subSequence(0, dstart),
                source.subSequence(start, end),
                dest.subSequence(dend, dest.length),
            )
                .toString()

        val hasMultipleDecimals = Ref.BooleanRef()
        val decSepPos: Ref.IntRef = Ref.IntRef()
        // -1 means no separator seen yet; countOccurrences leaves it at the last separator found.
        decSepPos.element = -1
        countOccurrences(
            number,
            decSepPos,
            hasMultipleDecimals,
            ".",
        )

        // This pass shares decSepPos with the '.' pass, so "1.2,3" also counts as multiple
        // separators.
        countOccurrences(
            number,
            decSepPos,
            hasMultipleDecimals,
            ",",
        )

        // For "12.345" the separator is at 2, and 6 - 2 - 1 = 3 digits follow it, which is more
        // than two.
        val badCasing = (
            hasMultipleDecimals.element || (
                decSepPos.element != -1 &&
                    number.length - decSepPos.element - 1 > 2
                )
            )

        /** Use Exception catch only to ensure Double has same parsing rules as our string  */
        try {
            val value = number.toDouble()

            return if ((value > 0 || value == 0.0) && !badCasing && value <= 999.99) {
                null
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        // Text that does not parse, such as "" or "1,5", ends here. For a pure deletion the source
        // is already empty, so the deletion still goes through.
        return ""
    }

    companion object {

        private fun countOccurrences(
            str: String,
            iResult: Ref.IntRef,
            bDuplicateFoundResult: Ref.BooleanRef,
            sub: String,
        ) {
            var i: Int = 0

            do {
                i = str.indexOf(sub, i, false)
                if (i != -1) {
                    if (iResult.element != -1) {
                        bDuplicateFoundResult.element = true
                    }
                    iResult.element = i

                    i += 1
                }
            } while (i != -1)
        }
    }
}
