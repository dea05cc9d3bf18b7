/*
 * Puts the current date, a calendar and a date four weeks back behind one interface, so another
 * implementation can be substituted.
 */
package core.utils

import java.util.Calendar
import java.util.Date

interface DateProvider {
    fun now(): Date
    fun calendar(): Calendar
    fun fourWeeksAgo(): Date
}
