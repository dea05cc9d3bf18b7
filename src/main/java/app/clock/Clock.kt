/*
 * Abstracts reading the current time behind one method returning a Date.
 */
package app.clock

import java.util.Date

interface Clock {
    fun now(): Date
}
