package threading.executors

/**
 * Returns the message [String] logged when a [Runnable] is rejected by [LoggingScheduledThreadPoolExecutor].
 */
internal class DroppedScheduledItemMessage(private val runnable: Runnable) : () -> String {
    /**
     * Uses the runnable's toString, so the text depends on the runnable's class.
     */
    override fun invoke() = "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: $runnable"
}
