/*
 * Implements DateProvider from the device clock in the default time zone and locale.
 */
package core.utils

import java.util.Calendar
import java.util.Date

class SystemDateProvider : DateProvider {
    override fun now(): Date = Calendar.getInstance().time
    override fun calendar(): Calendar = Calendar.getInstance()
    override fun fourWeeksAgo(): Date =
        Calendar.getInstance().apply {
            // Adding -28 moves back 28 days, and month and year roll over as needed.
            add(Calendar.DAY_OF_WEEK, -28)
        }.time
}
