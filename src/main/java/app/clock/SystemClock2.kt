/*
 * Implements Clock by returning a new Date holding the system's current time on every call.
 */
package app.clock

import java.util.Date

class SystemClock2 : Clock {
    override fun now(): Date {
        return Date()
    }
}
