package kronos.time

/**
 * Exposes both clocks so callers can compare NTP time with device time.
 */
interface TimeSource {

    /** Current time from the NTP-synchronised clock. */
    val ntpTime: Long

    /** Current device time in ms. */
    val deviceTime: Long
}
