/*
 * Formats a date month-first for US locales and day-first otherwise, both with two-digit years.
 */
package app.ui.dismiss

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {
    fun formatDate(date: Date, locale: Locale): String {
        val pattern = if (locale.getCountry() == "US") "MM/dd/yy" else "dd/MM/yy"
        return SimpleDateFormat(pattern, locale).format(date)
    }
}
