package backpressure

/**
 * Told about each item an executor or queue could not take.
 */
interface BackPressureStrategy {
    fun onRejected(item: Any)
}
