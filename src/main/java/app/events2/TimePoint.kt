/*
 * Captures wall-clock millis and monotonic nanos together when built without arguments.
 */
package app.events2

data class TimePoint(val timestamp: Long = System.currentTimeMillis(), val nanoTime: Long = System.nanoTime()) {
    override fun toString(): String = "Time(timestamp=$timestamp, nanoTime=$nanoTime)"
}
