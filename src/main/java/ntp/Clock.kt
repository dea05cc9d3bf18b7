package ntp

/**
 * A source of the current time in milliseconds.
 */
interface Clock {
    fun getCurrentTimeMs(): Long
}
