/*
 * Receives a picked date, both as formatted text and as a Date.
 */
package app.ui.collapse

import java.util.Date

fun interface DateSelectedCallback {
    fun onDateSelected(formattedDateString: String, date: Date)
}
