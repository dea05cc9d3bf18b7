/*
 * An input filter that accepts an edit only when the resulting text is a whole number from 1 to
 * 999. Returning null keeps the edit, and returning an empty string rejects it.
 */
package app.ui.collapse

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/**
 * Filter for number inputs
 */
class MaxValueInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        for (i in start until end) {
            // Accept only digits
            if (!Character.isDigit(source[i])) {
                // Any non-digit in the inserted text rejects the whole edit.
                return ""
            }
        }

        // Add the new string in
        val newVal = TextUtils.concat(dest.subSequence(0, dstart), source.subSequence(start, end), dest.subSequence(dend, dest.length))

        val newValNumeric = newVal.toString()

        try {

            // For example, "42" and "007" pass, while "0", "1000" and the empty text left by
            // deleting the last digit are all rejected.
            val input = newValNumeric.toInt()
            if (input in 1..999) {
                return null
            }
        } catch (nfe: Exception) {
        }

        return ""
    }
}
